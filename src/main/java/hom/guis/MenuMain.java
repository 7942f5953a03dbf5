/*
 * Builds the centred 720x408 main menu and wires each of its buttons to swap the menu for another
 * GUI in Global.SCREEN.GUIs, to start or load a game, or to exit. The constructor sets
 * single-player and pause flags, adds LOAD GAME, CONTINUE and the dev tools only when their
 * conditions hold, and switches music to the main track. Each paint call adds snow particles,
 * draws the textures and panels, and opens a nickname prompt while Global.NICK is empty. While
 * that prompt is open the menu is marked inactive. clickOnGUIbutton runs a hit button's onClick
 * only when that button is active.
 */
package hom.guis;

import hom.Button;
import hom.ButtonIcon;
import hom.DialogWindows;
import hom.FileSystem;
import hom.GUI;
import hom.Global;
import hom.MusicTracks;
import hom.PlayerProfile;
import hom.SavedGame;
import hom.Screen;
import hom.Textures;
import hom.Trigonometry;
import hom.controls.ControlsScreen;
import hom.particles.ParticleSnow;
import hom.utils.TimeFPS;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class MenuMain extends GUI { 
	

	public MenuMain(String menuName) {
		// The box size is fixed here; paint recentres its position on the current resolution every
		// frame.
		super(720, 408, menuName);
		
		// Both flags are set before any button can start, load or continue a game from this menu.
		Global.SINGLEPLAYER = true;
		Global.PAUSE = true;
		
		// klik w HELP
		buttons.put("HELP", new Button(495, 190, 200, 26, -1, "HELP", "") {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				
				// Clears every registered GUI, not just this menu, before adding the help screen.
				Global.SCREEN.GUIs.clear();
				MenuHelp help = new MenuHelp("Help");												
				Global.SCREEN.GUIs.put(help.name, help);				
			}
		});
		
		// klik w singleplayer
		buttons.put("SINGLE_PLAYER", new Button(495, 220, 200, 26, -1, "START NEW GAME", "", Color.RED) {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				
				Global.SCREEN.GUIs.clear();
				MenuDifficulty difficulty = new MenuDifficulty("MenuDifficulty");												
				Global.SCREEN.GUIs.put(difficulty.name, difficulty);				
			}
		});		

		// LOAD GAME is added only when the save folder exists and holds at least one saved game;
		// otherwise no LOAD_GAME key is in buttons.
		if(FileSystem.fileExists("data/save")) {
			if(SavedGame.getSavedGames().size() > 0)
				// komenda LOAD GAME
				buttons.put("LOAD_GAME", new Button(495, 280, 200, 26, -1, "LOAD GAME", "", Color.RED) {
					public void onClick(boolean leftClick) {
						super.onClick(leftClick);

						// LOAD GAME, CONTINUE and OPEN MAP each install a new ControlsScreen
						// before leaving the menu.
						Global.SCREEN.controls = new ControlsScreen();
						
						// Removes only this menu, by the name captured from the constructor
						// argument; the load menu is then added under its own name.
						Global.SCREEN.GUIs.remove(menuName);
						
						MenuLoadGame menuLoadGame = new MenuLoadGame("MenuLoadGame");												
						Global.SCREEN.GUIs.put(menuLoadGame.name, menuLoadGame);
					}
				});
		}

		
		// CONTINUE is added only when the profile reports progress; at y 250 it sits between START
		// NEW GAME (220) and LOAD GAME (280).
		if ( PlayerProfile.isThereGameProgress() ) {
			// do wczytywania zapisanej gry
			buttons.put("CONTINUE_GAME", new Button(495, 250, 200, 26, -1, "CONTINUE", "", Color.RED) {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				Global.SCREEN.controls = new ControlsScreen();
				
				Global.SCREEN.GUIs.remove(menuName);
				
				// No follow-up GUI is added here; control passes to the profile's progress
				// loading.
				Global.WORLD.singlePlayerProfile.loadCurrentProgres();
				
			}
		});}

		//
		// DEV TOOLS
		//
		if(Global.DEV_MODE) {
			// Button FOR TEST  THE LEVEL ON MY OWN 
			buttons.put("OPEN_MAP", new Button(565, 15, 130, 26, -1, "OPEN MAP", "") {
				public void onClick(boolean leftClick) {
					super.onClick(leftClick);	

					// leave fullscreen before opening the file dialog
					if(Global.FULLSCREEN) Global.setWindowed(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);
					
					Global.SCREEN.controls = new ControlsScreen();			
					// Resets the start timer and game length so time is counted from this map
					// load.
					Global.START_TIME = new TimeFPS();
					Global.GAME_LENGTH = 0;
												
					// The dialog starts in src/data/maps under the working directory and filters
					// for the map extension; its result goes to loadGame unchanged.
					String newMapPath = DialogWindows.loadFileDialogFromSpecificDir(
							"Load map",
							"Game map files",
							"map",
							System.getProperty("user.dir") + "/src/data/maps");
					
					System.out.println("map name: " + newMapPath);
					
					// mapPos is cleared before the load attempt and stays cleared even if loading
					// fails.
					Global.WORLD.mapPos = null;
					
					// if the level is loaded, then remove GUI
					if(Global.WORLD.loadGame(newMapPath)) {
						// When loadGame returns false the menu stays on screen so another map can
						// be chosen.
						Global.SCREEN.GUIs.remove(menuName);
						System.out.println("NEW GAME");
					}
				}
			});			
			
			// komenda EDIT
			buttons.put("EDITOR", new Button(565, 45, 130, 26, -1, "EDITOR", "") {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				
				Global.SCREEN.establishEditor();
			}
			});
			
			// perceptron AI tool - recorded screens (.hai) and networks (.hnn)
			buttons.put("AI_TOOL", new Button(425, 15, 130, 26, -1, "AI TOOL", "") {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				
				Global.SCREEN.GUIs.remove(menuName);
				MenuPerceptronAI menuAI = new MenuPerceptronAI("MenuPerceptronAI");
				Global.SCREEN.GUIs.put(menuAI.name, menuAI);
			}
			});
		}

		// INTERNET MENU
		buttons.put("CLIENT_NET", new ButtonIcon(20, 330, -272, "CLIENT_NET", Color.ORANGE, "NET", Color.ORANGE, 15, 0, true) {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);	
				
				Global.SCREEN.GUIs.put("InternetMenu", new MultiplayerInternetClientMenu("InternetMenu"));
				Global.SCREEN.GUIs.remove(menuName);
			}
		});					
		
		// komenda SERVER
				buttons.put("SERVER", new Button(565, 80, 130, 26, -1, "LAN SERVER", "") {
					public void onClick(boolean leftClick) {
						super.onClick(leftClick);	
						
						Global.SCREEN.GUIs.put("ServerMenu", new MultiplayerServerMenu(400, 400, "ServerMenu"));
						Global.SCREEN.GUIs.remove(menuName);
					}
				});	
				
				// komenda CLIENT
				buttons.put("CLIENT", new Button(565, 110, 130, 26, -1, "LAN CLIENT", "") {
					public void onClick(boolean leftClick) {
						super.onClick(leftClick);	
						
						Global.SCREEN.GUIs.put("ClientMenu", new MultiplayerLocalClientMenu(400, 400, "ClientMenu"));
						Global.SCREEN.GUIs.remove(menuName);
					}
				});											

		// przycisk OPTIONS
		buttons.put("OPTIONS", new Button(565, 140, 130, 26, -1, "OPTIONS", "Options") {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);	
				
				Global.SCREEN.GUIs.remove(menuName);
								
				MenuOptions menu = new MenuOptions("MenuOptions");
				Global.SCREEN.GUIs.put(menu.name, menu);
			}
		});
		
		// komenda CREDITS
		buttons.put("CREDITS", new Button(495, 310, 100, 26, -1, "CREDITS", "", Color.BLUE) {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				
				Global.SCREEN.GUIs.remove(menuName);
				MenuCredits menuCredits = new MenuCredits("MenuCredits", false);												
				Global.SCREEN.GUIs.put(menuCredits.name, menuCredits);				
			}
		});	
		
		// komenda EXIT
		buttons.put("EXIT", new Button(615, 310, 80, 26, -1, "EXIT", "") {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				
				Global.exit();
			}
		});

		// Switches track only when MAIN is not already current, so returning to this menu does not
		// restart the music.
		if(!Screen.music.getCurrentTrackName().equals("MAIN")) {
			Screen.music.setMusicTrack(MusicTracks.MAIN);
			Screen.music.playMusicNow();
		}
	}

	public void paint(Graphics2D g2) {
		
		// Two particles per paint call, placed anywhere on the full resolution rather than inside
		// the box, so snowfall density follows the frame rate.
		Global.SCREEN.addParticle(new ParticleSnow(
				Trigonometry.randInt(0, Global.RESOLUTION_WIDTH), 
				Trigonometry.randInt(0, Global.RESOLUTION_HEIGHT)));
		Global.SCREEN.addParticle(new ParticleSnow(
				Trigonometry.randInt(0, Global.RESOLUTION_WIDTH), 
				Trigonometry.randInt(0, Global.RESOLUTION_HEIGHT)));
		
		BufferedImage verText;
		BufferedImage grText;
		
		// Centring example: at 1280x720 the box lands at x = 640 - 360 = 280, y = 360 - 204 = 156.
		box.x = Global.RESOLUTION_WIDTH/2 - box.width / 2;
		box.y = Global.RESOLUTION_HEIGHT/2 - box.height / 2;		
		g2.setColor(Color.DARK_GRAY);
        g2.fillRect(box.x, box.y, box.width, box.height);
		
		// TŁO MENU
		BufferedImage bg = Textures.getTexture(-2);
		// When the background texture is missing, the dark grey fill drawn above shows instead.
		if(bg != null) g2.drawImage(bg, box.x, box.y, null);
		
		// WERSJA INFO
		verText = Textures.getTexture(-4);
		g2.drawImage(verText, box.x + 18, box.y + 12, null);
		
		// STRING WERSJA
        verText = Textures.getGraphicalTextFromSprite(-1, Global.APP_VERSION + " ", Color.GRAY, 20, false);
        g2.drawImage(verText, box.x + 18, box.y + 78, null);
        
        // STRING DEMO
        verText = Textures.getGraphicalTextFromSprite(-1, "[DEMO] ", Color.GRAY, 20, false);
        g2.drawImage(verText, box.x + 18, box.y + 98, null);
            		
		// STRING DEVELOPER
		grText = Textures.getGraphicalTextFromSprite(-1, "(c) 2015-2022 Snowfield Games", Color.WHITE, 30, false);
		g2.drawImage(grText, box.x + 330, box.y + 382, null);
		
		// BUTTONS ARRAY BACKGROUND
		if(Global.DEV_MODE) {
			g2.setColor(Color.ORANGE);
			g2.fillRect(box.x + 560, box.y + 10, 140, 65);			
		}

		g2.setColor(Color.DARK_GRAY);
		// This panel (y 75 to 170) backs LAN SERVER, LAN CLIENT and OPTIONS at y 80, 110 and 140;
		// the next one (y 185 to 340) backs the HELP to EXIT column.
		g2.fillRect(box.x + 560, box.y + 75, 140, 95);
        g2.setColor(Color.DARK_GRAY);
        g2.fillRect(box.x + 490, box.y + 185, 210, 155);
        
        // wpisanie nicku
        if(!Global.SCREEN.GUIs.containsKey("InputMenu")) {
    		if (Global.NICK.toString().equals(""))
            {
            	// Global.NICK is handed to the input menu to be filled in; until it is non-empty,
            	// no welcome line is drawn.
            	InputMenu input = new InputMenu(
            			"InputMenu", 
            			"Welcome! What is your name?", 
            			Global.NICK.toString(), 
            			12,
            			Color.YELLOW, 
            			Color.RED, 
            			true,
            			Global.NICK);
            	Global.SCREEN.GUIs.put("InputMenu", input);   	        	
            }
            else
            {
            	BufferedImage nickText = Textures.getGraphicalTextFromSprite(-1, "Welcome " + Global.NICK.toString(), Color.RED, 40, false);
        		g2.drawImage(nickText, box.x + 5, box.y - 24, null);
            }
            
            // active is recomputed every frame from whether the nickname prompt is open.
            this.active = true;
        }
        else {
        	this.active = false;
        }
		
		super.paint(g2);
	}

	/**
	 * The superclass finds the button under p. Its onClick fires only when that button is active.
	 * The button is returned either way, or null on a miss.
	 */
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		Button gb = super.clickOnGUIbutton(p, leftClick);
		
		if(gb != null) {
			if(gb.active == true) gb.onClick(leftClick);			
		}
		
		return gb;
	}
}
