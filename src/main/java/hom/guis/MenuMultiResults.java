/*
 * Builds the end-of-match scoreboard from a packed string and sizes its panel to the number of
 * players. It draws one row per player with frags, deaths and a winner or loser label in that
 * player's colour. A banner and a recoloured image for the local player sit at the top, and a
 * single button returns to the main menu.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Images;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class MenuMultiResults extends GUI {
	int frags[];
	int deaths[];
	int ids[];
	int count;
	int maxFrags;
	int shiftX = 40;
	
	/**
	 * values has the form "count>id+frags+deaths*id+frags+deaths..."; count must not exceed the
	 * number of records after the '>'.
	 */
	public MenuMultiResults(String menuName, String values) {
		super(500, 500, menuName);
		
		String val[] = values.split("\\>");
		
		count=Integer.parseInt(val[0]);
		
		frags = new int[count];
		deaths = new int[count];
		ids = new int[count];
		
		// Allows 20 pixels per row plus room for the header and button, so 3 players give a height
		// of 200.
		box.height=count*20+140;
		// Because the maximum starts at 0, every player holding the top score is labelled a
		// winner, including a tie at 0 frags.
		maxFrags=0;
		String record[] = val[1].split("\\*");
		for(int i=0;i<count;i++) {
			String v[] = record[i].split("\\+");
			
			ids[i] = Integer.parseInt(v[0]);
			frags[i] = Integer.parseInt(v[1]);
			deaths[i] = Integer.parseInt(v[2]);
			
			if(frags[i]>maxFrags)
				maxFrags=frags[i];
		}
		
		// The button uses the same count*20 row spacing, which places it below the rows.
		buttons.put("BACK", new Button(box.x + (box.width / 2 - 40) + shiftX, count * 20 + 90, 80, 30, -1, "back", "Main menu") {
			
			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				Global.SCREEN.quitToMainMenu();
			}
		});
	}
	
	/**
	 * Forwards a click to the hit button only when that button is active.
	 */
	@Override
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		Button gb = super.clickOnGUIbutton(p, leftClick);
		if (gb != null && gb.active)
			gb.onClick(leftClick);
		return gb;
	}

	public void paint(Graphics2D g2) {
		// The panel is re-centred every frame, so it follows resolution changes.
		box.x = Global.RESOLUTION_WIDTH / 2 - box.width / 2;
		box.y = Global.RESOLUTION_HEIGHT / 2 - box.height / 2;
		
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(box.x, box.y, box.width, box.height);
		
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x, box.y, box.width, box.height);
		
		BufferedImage grTextTitles = Textures.getGraphicalTextFromSprite(-1, "FRAGS   DEATHS   STATE", Color.LIGHT_GRAY, 60, false);
		g2.drawImage(grTextTitles, box.x + (box.width / 2 - grTextTitles.getWidth() / 2) + shiftX, box.y + 50, null);
		
		for (int i=0;i<count;i++) {
			String s=frags[i]+"       "+deaths[i]+"       ";
			
			if(frags[i]==maxFrags) {
				s+="WINNER!";
			}else {
				s+="LOOSER!";
			}
			
			BufferedImage grTextResults = Textures.getGraphicalTextFromSprite(-1, s, Global.getPlayerColor(ids[i]));
			g2.drawImage(grTextResults, box.x + (box.width / 2 - grTextResults.getWidth() / 2) + shiftX, box.y + i*20+70, null);
			
			// Only the local player's row adds the top banner. Its texture has magenta replaced by
			// the player colour and cyan by a darker shade of it.
			if(ids[i]==Global.SCREEN.playerID) {
				Color c=Global.getPlayerColor(Global.SCREEN.playerID);
				if(frags[i]==maxFrags) {
					BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, "YOU ARE THE WINNER!", c, 60, false);
					g2.drawImage(grText, box.x + (box.width / 2 - grText.getWidth() / 2) + shiftX, box.y + 20, null);
					g2.drawImage(Images.replaceTwoColors(Textures.getTexture(-21), Color.MAGENTA, c, Color.CYAN, c.darker()), box.x + 40, box.y + 30, null);
				}else {
					BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, "YOU ARE A LOOSER!", c, 60, false);
					g2.drawImage(grText, box.x + (box.width / 2 - grText.getWidth() / 2) + shiftX, box.y + 20, null);
					g2.drawImage(Images.replaceTwoColors(Textures.getTexture(-20), Color.MAGENTA, c, Color.CYAN, c.darker()), box.x + 40, box.y + 30, null);
				}
			}
		}
		super.paint(g2);
	}
}
