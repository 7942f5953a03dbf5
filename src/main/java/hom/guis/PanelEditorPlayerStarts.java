/*
 * Draws a small panel near the bottom-right corner with one button that sets the controls' command
 * to player_start 0. Unlike the object palette, the command is only stored here and is not
 * processed. Clicks reach the button only while it is active.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class PanelEditorPlayerStarts extends GUI {
	
	public PanelEditorPlayerStarts(String menuName) {
		super(150, 30, menuName);
		
		this.buttons.put("player_start", new Button(10, 5, 130, 20, -1, "PLAYER(s) STARTS", "", -2, Color.BLACK, Color.GREEN) {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				Global.SCREEN.controls.command = "player_start 0";
			}
		});
	}
	
	@Override
	public void paint(Graphics2D g2) {
		// The position is recomputed on every paint so the panel stays 30 pixels from the right
		// edge.
		this.box.x = Global.RESOLUTION_WIDTH - (this.box.width + 30);
		this.box.y = Global.RESOLUTION_HEIGHT - 220;
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(this.box.x, this.box.y, this.box.width, this.box.height);
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(this.box.x, this.box.y, this.box.width, this.box.height);
		super.paint(g2);
	}
	
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		
		Button gb = super.clickOnGUIbutton(p, leftClick);
		if (gb != null && gb.active) {
			gb.onClick(leftClick);			
		}
		return gb;
	}
}
