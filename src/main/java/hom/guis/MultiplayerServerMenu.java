/*
 * Shows the host's setup screen for a multiplayer match and starts the server from it. The
 * constructor loads the map list, loads the map at the shared index `Global.MUTIPLAYER_MAP_INDEX`,
 * and builds every button. The match settings live in `Global` fields, not in this object, so they
 * carry over between menus. Player slots come from `Global.MULTI_PLAYERS`, which must already hold
 * entries (see `initPlayers`). `updateButtons` rebuilds the `Player_<i>` buttons whenever that
 * list changes. The "offer" button turns the slots into world players, opens the server and swaps
 * every GUI for a waiting screen.
 */
package hom.guis;

import hom.Button;
import hom.DialogWindows;
import hom.FileSystem;
import hom.GUI;
import hom.Global;
import hom.Player;
import hom.PlayerState;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class MultiplayerServerMenu extends GUI
{
	/**
	 * Points at the image owned by the server minimap panel, so `paint` shows whatever that panel
	 * renders into it.
	 */
	public BufferedImage map;
	
	/**
	 * Full resource paths, in the order given by `map_list.txt`; `Global.MUTIPLAYER_MAP_INDEX`
	 * indexes this list.
	 */
	ArrayList<String> listOfMaps = new ArrayList<String>();
	
	/**
	 * Seeds two human slots. Two is also the lowest count the remove button allows.
	 */
	public static void initPlayers()
	{
		Global.MULTI_PLAYERS.add(new PlayerState(false));
		Global.MULTI_PLAYERS.add(new PlayerState(false));
	}
	
	public MultiplayerServerMenu(int width, int height, String name)
	{
		// The width and height arguments are ignored; the panel is always 600x520.
		super(600, 520, name);
		
		Global.SINGLEPLAYER = false;
		PanelEditorMinimap minimap = new PanelEditorMinimap("server_minimap");
		map = minimap.map;
		// The minimap is registered as a GUI so it keeps its image up to date, but it is hidden;
		// this menu draws that image itself at 300x250.
		minimap.hideMinimap = true;		
		Global.SCREEN.GUIs.put(minimap.name,minimap);
		Global.PAUSE = true;
		
		Global.DIFFICULTY = 1;
		
		// Clears any buttons the base class may have added, so only the ones below exist.
		buttons.clear();
		
		// Load all available maps into list
		ArrayList<String> lines = FileSystem.loadLinesFromTextFile("/data/maps/multiplayer/map_list.txt");
		for(String mapName: lines)
		{
			// Each name in the list file is relative to the multiplayer maps directory.
			listOfMaps.add("/data/maps/multiplayer/"+mapName);
		}
		
		// Load the currently selected map from the list
		loadCurrentMap();
		
		// Builds the slot buttons before the fixed buttons; `updateButtons` only ever removes keys
		// beginning with `Player`.
		updateButtons();
		
		if(Global.DEV_MODE)
		{
			buttons.put("LoadMap", new Button(130, 470, 200, 30, -1, "Load map from file", "")
			{
				@Override
				public void onClick(boolean leftClick)
				{
					super.onClick(leftClick);
					
					// Loads a map outside the list without changing the map index, then refreshes
					// the minimap and the stored map title the same way `loadCurrentMap` does.
					Global.WORLD.loadMap(DialogWindows.loadFileDialog("Load map..","Game map files","map"),null);
					Global.UPDATEMINIMAP = true;
					Global.WORLD.playersInfo.setMapPath(Global.WORLD.getMap().getTitle());
				}
			});
		}
		
		buttons.put("offer", new Button(350, 20, 200, 30, -1, "offer to clients",  "offer", Color.RED)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
								
				int humanCount = 0;
				
				// The frag limit stays within 1..100 (see the frags buttons), so the byte cast
				// keeps its value.
				Global.WORLD.playersInfo.fragLimit = (byte) Global.MUTIPLAYER_FRAG_LIMIT;
					
				int i=0;
				for(PlayerState p: Global.MULTI_PLAYERS)
				{					
					Player newPlayer = Global.WORLD.addPlayer("Player-"+i,p.auto);
					// The slot index `i` matches the `Player_<i>` naming used in `updateButtons`.
					Button b = buttons.get("Player_"+i);
					if(!p.auto)
					{
						if(b!=null)
						{
							// The checked human slot becomes the local player and takes the
							// nickname; other human slots are marked free, to be filled by remote
							// clients.
							if(b.onCheck)
							{
								Global.SCREEN.playerID = newPlayer.ID;
								Global.WORLD.playersInfo.setPlayerName(newPlayer.ID,Global.NICK.toString());
							}
							else
							{
								Global.WORLD.playersInfo.setFree(i,true);
							}
						}			
										
						// Every human slot counts, including the host's own, and the total is
						// passed to `establishServer`.
						humanCount++;
					}
					i++;
				}
				
				System.out.println("NUM of players: "+humanCount);
				Global.SCREEN.establishServer(humanCount, false);
								
				// Clearing all GUIs also drops the hidden minimap panel.
				Global.SCREEN.GUIs.clear();
				WaitingScreen scr = new WaitingScreen("waitingScreen",-19,3,false,true,humanCount);
				Global.SCREEN.GUIs.put("waiting_screen",scr);				
			}
		});
		
		buttons.put("back", new Button(20, 470, 100, 30, -1, "back", "Back to main menu.")
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				MenuMain menu = new MenuMain("MenuMain");
				Global.SCREEN.GUIs.put(menu.name,menu);
				// Assumes this menu is registered under the key `ServerMenu`.
				Global.SCREEN.GUIs.remove("ServerMenu");
			}
		});	
		
		buttons.put("remove_player", new Button(460, 60, 90, 30, -1, "(-)", "Remove player.")
				{
					@Override
					public void onClick(boolean leftClick)
					{
						super.onClick(leftClick);
						
						// Removes from the end, keeping at least two slots.
						if(Global.MULTI_PLAYERS.size()>2)
						{
							Global.MULTI_PLAYERS.remove(Global.MULTI_PLAYERS.size()-1);
							
							updateButtons();
						}
					}
				});
		
		buttons.put("add_player", new Button(350, 60, 90, 30, -1, "(+)", "Add player.")
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				if(Global.MULTI_PLAYERS.size()<Global.MUTIPLAYER_MAX_PLAYERS)
				{
					Global.MULTI_PLAYERS.add(new PlayerState(false));
					
					updateButtons();
				}
			}
		});
		
		buttons.put("maps<", new Button(20, 20, 30, 30, -1, "<", "next map")
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				// Bounds keep the index within 0..size-1; a new map loads only when the index
				// moves.
				if(Global.MUTIPLAYER_MAP_INDEX>0)
				{
					Global.MUTIPLAYER_MAP_INDEX--;
					loadCurrentMap();
				}
			}
		});
		
		buttons.put("maps>", new Button(290, 20, 30, 30, -1, ">", "next map")
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				if(Global.MUTIPLAYER_MAP_INDEX<listOfMaps.size()-1)
				{
					Global.MUTIPLAYER_MAP_INDEX++;
					loadCurrentMap();
				}
			}
		});
		
		buttons.put("frags<", new Button(20, 395, 30, 30, -1, "<", "", Color.GREEN)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				// The frag limit stays between 1 and 100. The label in `paint` reads the global
				// directly, so no button text needs updating.
				if(Global.MUTIPLAYER_FRAG_LIMIT>1)
				{
					Global.MUTIPLAYER_FRAG_LIMIT--;
				}
			}
		});
		
		buttons.put("frags>", new Button(290, 395, 30, 30, -1, ">", "", Color.GREEN)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				if(Global.MUTIPLAYER_FRAG_LIMIT<100)
				{
					Global.MUTIPLAYER_FRAG_LIMIT++;
				}
			}
		});
		
		buttons.put("respawn_enemies", new Button(340, 395, 220, 30,-1,getRespawnButtonText(),"", getRespawnButtonColor())
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
							
				// After flipping the global flag, the label and colour are recomputed from the
				// flag so the button always matches it. The suicide and AI-cooperation buttons
				// below work the same way.
				if(Global.MUTIPLAYER_RESPAWN_ENEMIES)
					Global.MUTIPLAYER_RESPAWN_ENEMIES = false;
				else
					Global.MUTIPLAYER_RESPAWN_ENEMIES = true;

				text = getRespawnButtonText();
				bgColor = getRespawnButtonColor();
			}
		});
		
		buttons.put("suicide_frag", new Button(340, 360, 220, 30,-1,getSuicideButtonText(),"", getSuicideButtonColor())
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				if(Global.MUTIPLAYER_REMOVE_SUICIDE_FRAG)
					Global.MUTIPLAYER_REMOVE_SUICIDE_FRAG = false;
				else
					Global.MUTIPLAYER_REMOVE_SUICIDE_FRAG = true;
				
				text = getSuicideButtonText();
				bgColor = getSuicideButtonColor();
			}
		});
		
		buttons.put("ai_coop", new Button(340, 430, 220, 30,-1,getAIcoopButtonText(),"", getAIcoopButtonColor())
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				if(Global.MUTIPLAYER_AI_COOP)
					Global.MUTIPLAYER_AI_COOP = false;
				else
					Global.MUTIPLAYER_AI_COOP = true;
				
				text = getAIcoopButtonText();
				bgColor = getAIcoopButtonColor();
			}
		});
		
		buttons.put("advanced_settings", new Button(340, 470, 220, 30,-1,"ADVANCED SETTINGS","", Color.ORANGE)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				// Clears every GUI, including the minimap, before opening the advanced settings
				// menu.
				Global.SCREEN.GUIs.clear();
				MenuMultiAdvancedSettings weapons = new MenuMultiAdvancedSettings("AdvancedSettings");
				Global.SCREEN.GUIs.put(weapons.name,weapons);
			}
		});
	}	
	
	private String getAIcoopButtonText()
	{
		if(Global.MUTIPLAYER_AI_COOP)
			return "AI cooperation ON";
		else
			return "AI cooperation OFF";
	}
	
	private Color getAIcoopButtonColor()
	{		
		// Green when on, red-orange when off; the three colour helpers share these values.
		if(Global.MUTIPLAYER_AI_COOP)
			return new Color(59,207,10);
		else
			return new Color(207,58,10);
	}
	
	private String getSuicideButtonText()
	{
		if(Global.MUTIPLAYER_REMOVE_SUICIDE_FRAG)
			return "suicide penalty ON";
		else
			return "suicide penalty OFF";
	}
	
	private Color getSuicideButtonColor()
	{		
		if(Global.MUTIPLAYER_REMOVE_SUICIDE_FRAG)
			return new Color(59,207,10);
		else
			return new Color(207,58,10);
	}
	
	private String getRespawnButtonText()
	{
		if(Global.MUTIPLAYER_RESPAWN_ENEMIES)
			return "respawn enemies ON";
		else
			return "respawn enemies OFF";
	}
	
	private Color getRespawnButtonColor()
	{		
		if(Global.MUTIPLAYER_RESPAWN_ENEMIES)
			return new Color(59,207,10);
		else
			return new Color(207,58,10);
	}
	
	private void loadCurrentMap()
	{
		Global.WORLD.loadMap(listOfMaps.get(Global.MUTIPLAYER_MAP_INDEX),null);
		Global.UPDATEMINIMAP = true;
		// Stores the map's title, not its file path, through `setMapPath`; the "offer" button
		// reads the loaded map from the world later.
		Global.WORLD.playersInfo.setMapPath(Global.WORLD.getMap().getTitle());
	}
	
	/**
	 * True only when more than one slot is human, so switching a slot to PC can never leave zero
	 * humans.
	 */
	public boolean isPossibleToMakeAuto()
	{
		int i=0;
		for(PlayerState p: Global.MULTI_PLAYERS)
		{
			if(!p.auto)
				i++;
		}
		if(i>1)
			return true;
		return false;
	}
	
	public void updateButtons()
	{
		for(String bName: buttons.keySet())
		{
			String[] nameParts = bName.split("_");
			// Splits the key on underscores, so any button key whose first part is `Player` is
			// dropped.
			if(nameParts[0].equals("Player"))
			{
				buttons.remove(bName);
			}
		}
		
		int i=0;
		for(final PlayerState p: Global.MULTI_PLAYERS)
		{
			String buttName = "HUMAN";
			
			if(p.auto)
				buttName = "PC";
			
			// Buttons are stacked 30px apart from y=100; for example, slot 3 sits at y=190.
			buttons.put("Player_"+i, new Button(350, 100+i*30, 200, 25, -1, buttName, "")
			{
				@Override
				public void onClick(boolean leftClick)
				{
					super.onClick(leftClick);	
					
					if(leftClick)
					{
						// A left click toggles PC/HUMAN. Turning a slot into PC is refused when it
						// is the last human. The rebuild then re-checks the last human slot.
						if(p.auto == true)
						{
							p.auto = false;
						}
						else if(isPossibleToMakeAuto())
						{
							p.auto = true;
						}

						updateButtons();
					}
					else if(!p.auto)
					{
						// A right click on a human slot makes it the checked one, which "offer"
						// uses to choose the host's own player.
						uncheckButtons();
						onCheck = true;
					}
				}
			});
			
			Button b = buttons.get("Player_"+i);
			
			b.bgColor = Global.getPlayerColor(i);
			
			// Each human slot unchecks the others and checks itself, so after the loop the last
			// human slot is the checked one.
			if(!p.auto)
			{
				uncheckButtons();
				b.onCheck = true;
			}
			
			i++;
		}
	}
	
	public void paint(Graphics2D g2)
	{
		// Recentres the box every frame; for example, at 1280x720 the 600x520 box lands at
		// (340,100).
		box.x = Global.RESOLUTION_WIDTH/2-box.width/2;
		box.y = Global.RESOLUTION_HEIGHT/2-box.height/2;
		
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(box.x,box.y,box.width,box.height);
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x,box.y,box.width,box.height);
		
		Button offer = buttons.get("offer");
		// "offer" can only fire while the world has a non-empty map path, because
		// `clickOnGUIbutton` ignores inactive buttons.
		if(!Global.WORLD.mapPath.isEmpty())
			offer.active = true;
		else
			offer.active = false;
		
		g2.setColor(Color.yellow);
		// Yellow frame drawn one pixel outside the minimap image.
		g2.drawRect(box.x+19,box.y+59,302,252);	
		
		g2.drawImage(map,box.x+20,box.y+60,300,250,null);
		
		BufferedImage grTextName = Textures.getGraphicalTextFromSprite(-1,Global.WORLD.getMap().getTitle(),Color.WHITE);		
		g2.drawImage(grTextName,box.x+60,box.y+28,null);
		
		BufferedImage grTextInfo = Textures.getGraphicalTextFromSprite(-1,Global.WORLD.getMap().getInfo(),Color.YELLOW,20, false);
		g2.drawImage(grTextInfo,box.x+20,box.y+330,null);
		
		BufferedImage grTextFrags = Textures.getGraphicalTextFromSprite(-1,"FRAG LIMIT: "+Global.MUTIPLAYER_FRAG_LIMIT,Color.GREEN,20, false);
		g2.drawImage(grTextFrags,box.x+80,box.y+400,null);
		
		super.paint(g2);
	}
	
	public Button clickOnGUIbutton(Point p, boolean leftClick)
	{
		Button gb = super.clickOnGUIbutton(p,leftClick);
		
		// Only active buttons run their handlers.
		if(gb!=null && gb.active)
		{
			gb.onClick(leftClick);
		}
		
		return gb;
	}
}
