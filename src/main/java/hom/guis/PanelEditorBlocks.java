/*
 * Shows a panel in the bottom-right corner with one button per key of `Blocks.blockClasses`.
 * Clicking a button sets the editor command to `block <name>`, where the name is the key. The
 * panel's height follows the number of block types.
 */
package hom.guis;

import hom.Blocks;
import hom.Button;
import hom.GUI;
import hom.Global;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class PanelEditorBlocks extends GUI
{
	public PanelEditorBlocks(String menuName)
	{
		super(150, 300, menuName);
		
		int i=0;
		for(final String s: Blocks.blockClasses.keySet())
		{
			// Buttons are stacked 25px apart from y=10.
			buttons.put(s, new Button(10, 10+25*i, 130, 23, -1, s, "", -2, Color.BLACK, Color.LIGHT_GRAY)
			{
				@Override
				public void onClick(boolean leftClick)
				{
					super.onClick(leftClick);
					
					Global.SCREEN.controls.command = "block "+s;
				}
			});
			i++;
		}
		// 10px of padding above and below; for example, 4 block types give 20+100=120.
		box.height = 20+25*i;
	}
	
	public void paint(Graphics2D g2)
	{		
		// Anchored 30px from the right and bottom edges of the resolution.
		box.x = Global.RESOLUTION_WIDTH-(box.width+30);
		box.y = Global.RESOLUTION_HEIGHT-(box.height+30);
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(box.x,box.y,box.width,box.height);
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x,box.y,box.width,box.height);
						
		super.paint(g2);
	}
	
	public Button clickOnGUIbutton(Point p, boolean leftClick)
	{
		Button gb = super.clickOnGUIbutton(p,leftClick);
		
		if(gb!=null && gb.active)
		{
			gb.onClick(leftClick);
		}
		
		return gb;
	}
}
