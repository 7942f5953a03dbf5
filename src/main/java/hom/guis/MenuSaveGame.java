/*
 * Presents the save-game menu. Existing saves are listed as buttons in a scrolling window. A "New
 * save..." button opens an InputMenu that writes into the shared saveName builder.
 * getButtonsInRange rebuilds the whole button map each time the window moves: first the arrow and
 * back buttons, then the new-save button, then up to showSize-1 saves starting at startIndex.
 * paint checks each call for results: while InputMenu or DialogMenu is open it sets itself
 * inactive. Otherwise, a non-empty saveName or a true toReplace flag triggers saveGame, closes
 * this GUI, unpauses the game and shows an info window.
 */
package hom.guis;

import hom.Button;
import hom.GUI;
import hom.Global;
import hom.SavedGame;
import hom.Sound;
import hom.Sounds;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class MenuSaveGame extends GUI {
	
	/**
	 * Fetched once in the constructor and not reloaded while the menu is open.
	 */
	ArrayList<SavedGame> savedGames = new ArrayList<>();
	int startIndex = 0;
	/**
	 * The new-save button takes one of these slots, so at most 3 saves are visible at once.
	 */
	int showSize = 4;
	
	/**
	 * Shared with InputMenu, which fills it; paint empties it after saving so the same name is
	 * never saved twice.
	 */
	StringBuilder saveName =  new StringBuilder("");

	public MenuSaveGame( String menuName) {
		super(460, 600, menuName);
		
		//set game on pause
		Global.PAUSE = true;
		
		//get saved games
		savedGames = SavedGame.getSavedGames();
		if(savedGames.size() <= showSize){
			//deactivate control buttons
			for(Button b :  buttons.values()){
				b.active = false;
			}
		}
		
		getButtonsInRange();
		
	}
		
	private void addControlButtons(){
		buttons.put("A", new Button(10, 50, 30, 30, -1, "A", "next saved game", new Color(100, 100, 100, 255)) {
			@Override
			public void onClick(boolean leftClick) {
				// Scrolls up, stopping at 0; at the top a failure sound plays instead.
				if(startIndex > 0){
					startIndex--;
					super.onClick(leftClick);
				}else{
					Global.SCREEN.addSound(new Sound(Sounds.BUTT_CLICK_FAIL, 1.0f, 0f));
				}
				
				getButtonsInRange();
			}
		});
		
		buttons.put("V", new Button(10, 490, 30, 30, -1, "V", "next saved game", new Color(100, 100, 100, 255)) {
			@Override
			public void onClick(boolean leftClick) {
				// With 5 saves, stepping stops at startIndex 2, which shows saves 2 to 4 — the
				// last three.
				if(startIndex+(showSize-1) < savedGames.size()){
					startIndex++;
					super.onClick(leftClick);
				}else{
					Global.SCREEN.addSound(new Sound(Sounds.BUTT_CLICK_FAIL, 1.0f, 0f));
				}
				
				getButtonsInRange();
			}
		});
		
		// The map holds only the two arrows at this point, so with 3 or fewer saves only they are
		// disabled and BACK stays active.
		if(savedGames.size() <= showSize-1){
			//deactivate control buttons
			for(Button b :  buttons.values()){
				b.active = false;
			}
		}
		
		buttons.put("BACK", new Button(10, 550, 440, 30, -1, "BACK", "Main menu") {
			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				MenuSaveGame.this.onEsc();
			}
		});
		
	}

	@Override
	public void onEsc(){
		// Removes whichever GUI is last rather than this one by name, then opens MenuGame and
		// makes it the active GUI.
		Global.SCREEN.GUIs.remove(Global.SCREEN.getLastGUI().name);
		
		MenuGame menu = new MenuGame("MenuGame");
		Global.SCREEN.GUIs.put(menu.name, menu);
		
		Global.SCREEN.activeGUI = menu;
	}
	
	/**
	 * Because the map is cleared first, any button state set earlier, such as the constructor's
	 * deactivation, is replaced by what addControlButtons sets.
	 */
	private void getButtonsInRange(){
		
		//delete buttons
		buttons.clear();
		
		addControlButtons();

		int n=0;
		int i = 0;
		
		buttons.put("SAVE_NEW_GAME", new Button(50, 50, 400, 110, -1, "New save...", "Save game") {
			@Override
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				
				InputMenu input = new InputMenu("InputMenu", "Save as:", "", 20, Color.YELLOW, Color.RED, true, saveName);
				Global.SCREEN.GUIs.put("InputMenu", input);

				
			}
		});
		
		for(SavedGame s : savedGames){
			if(n >= startIndex && i < showSize-1){
				s.loadMode = false;
				s.box.x = 50;
				// Rows sit below the new-save button: visible row i goes at 50 + (i+1)*(row height
				// + 10).
				s.box.y = 50 + ((i+1)*(s.box.height+10));
				// Keys use the absolute list position n, not the visible row, so a key stays tied
				// to its save.
				buttons.put("saved"+n, s);
				i++;
			}
			n++;
		}


	}
	@Override
	public void mouseWheelMoved(int rot) {
		// The wheel scrolls only when there are more saves than visible rows; negative rotation
		// scrolls up.
		if(savedGames.size() > showSize-1){
			if(rot < 0 ){
				
				//up
				buttons.get("A").onClick(true);
				
			}else{
				
				//down
				buttons.get("V").onClick(true);
			}
		}
	}
	
	@Override
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		Button gb = super.clickOnGUIbutton(p, leftClick);
		if (gb != null) {
			if(gb.active){
				gb.onClick(leftClick);
			}
		}
		return gb;
	}

	@Override
	public void paint(Graphics2D g2) {
		//set center position on the screen
		box.x = (Global.RESOLUTION_WIDTH / 2) - (box.width / 2);
		box.y = (Global.RESOLUTION_HEIGHT / 2) - (box.height / 2);
		
		//when input menu is open
		if(Global.SCREEN.GUIs.containsKey("InputMenu")){
			active = false;
		}else{
			
			//when input menu was handled
			if(!saveName.toString().isEmpty()){
			
				//save game
				Global.WORLD.singlePlayerProfile.saveGame(saveName.toString());
				
				//close guis
				Global.SCREEN.GUIs.remove(name);
				Global.SCREEN.activeGUI = null;
				Global.PAUSE = false;
				
				//open saved info window
				InfoMenu info = new InfoMenu("Info", "Game was saved...", Global.PAUSE, 15);
				Global.SCREEN.GUIs.put(info.name, info);
				
				saveName.delete(0, saveName.length());
			}
			
			active = true;	
		}

		if(!Global.SCREEN.GUIs.containsKey("DialogMenu")){
		
			for(SavedGame s : savedGames){
				// The first save whose toReplace flag is true is overwritten under its own text;
				// break stops after that single save.
				if(s.toReplace.getValue()){
					
					//save game
					Global.WORLD.singlePlayerProfile.saveGame(s.text);
					
					//close guis
					Global.SCREEN.GUIs.remove(name);
					Global.SCREEN.activeGUI = null;
					Global.PAUSE = false;
					
					//open saved info window
					InfoMenu info = new InfoMenu("Info", "Game was saved...", Global.PAUSE, 15);
					Global.SCREEN.GUIs.put(info.name, info);
				
					break;
					
				}
			}
			
			active = true;	
		}else{
			active = false;
		}
		
		
		
		//draw box
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(box.x, box.y, box.width, box.height);
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x, box.y, box.width, box.height);
		
		//draw text
		BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, "SAVE GAME", Color.WHITE, 60, false);
		g2.drawImage(grText, (box.x + (box.width/2)) - (grText.getWidth()/2), box.y+20, null);
		
		//draw range bar
		if(savedGames.size() > 3){
			g2.setColor(Color.WHITE);
			g2.drawRect(box.x+9, box.y+49, 31, 471);
			g2.setColor(new Color(160, 160, 160, 255));
			// The thumb height is the visible share of a 409-pixel track: with 6 saves each one
			// gets about 68.2 pixels, so the thumb is 204 pixels tall and moves about 68 pixels
			// per scroll step.
			float recSize =  409f/(float) savedGames.size();
			g2.fillRect(box.x+10, box.y+80+(int)(recSize*(float)startIndex), 30, (int)(recSize* (float)(showSize-1)));
		}
		
		super.paint(g2);
	}

}
