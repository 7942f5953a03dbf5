/*
 * Draws a command-line strip across the bottom of the window, semi-transparent and 150px tall. It
 * shows `Global.CMD_LINE` with a blinking underscore cursor, and the `Global.CMD_HISTORY` entries
 * below it, newest first. The blink state is kept in two fields that advance once per `paint`
 * call.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class PanelCommandLine extends GUI
{
	/**
	 * Frame counter for the cursor blink; it moves between 0 and 10.
	 */
	int interval = 1;
	boolean blinking = true;
	
	public PanelCommandLine(String name)
	{
		super(200, 150, name);
	}
	
	public Button clickOnGUIbutton(Point p, boolean leftClick)
	{
		// Only finds the button and never calls its `onClick`.
		Button gb = super.clickOnGUIbutton(p,leftClick);
						
		return gb;
	}
	
	public void paint(Graphics2D g2)
	{
		// Spans the full window width and sticks to the bottom of the screen, recomputed every
		// frame.
		box.width = Global.SCREEN.window.width;
		box.x = 0;
		box.y = Global.RESOLUTION_HEIGHT-box.height;
		
		g2.setColor(new Color(150,150,150,100));
		g2.fillRect(box.x,box.y,box.width,box.height);		
		
		paintInfo(g2);
		
		super.paint(g2);
	}
	
	private void paintInfo(Graphics2D g2)
	{				
		g2.setColor(Color.YELLOW);
		
		// Starting from interval=1 and blinking on, the cursor shows while the counter enters 0..9
		// and hides while it enters 10..1, giving a 20-frame cycle.
		if(interval==0 || interval==10)
		{
			if(blinking)
			{
				blinking = false;				
			}
			else
			{
				blinking = true;
			}
		}
		
		BufferedImage img = null;
		
		if(blinking)
		{
			interval++;
			img = Textures.getGraphicalTextFromSprite(-1,Global.CMD_LINE+"_",Color.WHITE);
		}
		else
		{
			interval--;
			img = Textures.getGraphicalTextFromSprite(-1, Global.CMD_LINE,Color.WHITE);
		}
		
		if(img!=null)
		{
			g2.drawImage(img,box.x+20,box.y+15,null);
		}
		
		g2.setColor(Color.BLACK);
		
		int posY = 35;
		
		for(int i=0; i<Global.CMD_HISTORY.size();i++)
		{
			// Reads the list from its end, so the newest entry sits just under the input line,
			// with each older one 20px lower.
			String s = Global.CMD_HISTORY.get(Global.CMD_HISTORY.size()-1-i);
			img = Textures.getGraphicalTextFromSprite(-1,s,Color.LIGHT_GRAY);
			g2.drawImage(img,box.x+20,box.y+posY,null);
			posY+=20;
		}
		
	}
}
