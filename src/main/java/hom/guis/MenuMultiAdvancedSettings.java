/*
 * Edits which weapons, inventory items and creatures are allowed in multiplayer by adding and
 * removing names in Global.MUTIPLAYER_ILLICIT_CLASSES; a name in that collection is banned.
 * initAllowedObjects first fills the GUNS and ITEMS maps from that collection. The two layout
 * methods then create one checkable icon button per map entry, keyed by the entry's name. Every
 * toggle, single or bulk, updates the local map, the button's check state and the global
 * collection together. BACK prints the banned names and returns to a new server menu.
 */
package hom.guis;

import hom.Button;
import hom.ButtonIcon;
import hom.GUI;
import hom.Global;
import hom.Guns;
import hom.Objs;
import hom.Texts;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;

public class MenuMultiAdvancedSettings extends GUI {

	/**
	 * Insertion order sets the on-screen order; a true value means the weapon's class is absent
	 * from the banned collection.
	 */
	LinkedHashMap<Guns, Boolean> GUNS = new LinkedHashMap<Guns, Boolean>();
	LinkedHashMap<String, Boolean> ITEMS = new LinkedHashMap<String, Boolean>();
	
	/**
	 * The maps are built from the current global collection, so reopening this menu shows earlier
	 * choices. Weapons are checked by their weaponObjectClass and items by their name string.
	 */
	public void initAllowedObjects() {
		// bronie dostępne w multiplayer
		GUNS.put(Guns.pistol, !Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.pistol.weaponObjectClass));  
		GUNS.put(Guns.uzi, 			!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.uzi.weaponObjectClass)); 
		GUNS.put(Guns.rifle, 		!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.rifle.weaponObjectClass));  
		GUNS.put(Guns.shotgun, 		!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.shotgun.weaponObjectClass)); 
		GUNS.put(Guns.handgrenade, 	!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.handgrenade.weaponObjectClass));
		GUNS.put(Guns.mine, 		!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.mine.weaponObjectClass));  
		GUNS.put(Guns.minefreeze, 	!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.minefreeze.weaponObjectClass)); 
		GUNS.put(Guns.flamethrower, !Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.flamethrower.weaponObjectClass)); 
		
		GUNS.put(Guns.sniperrifle, 	!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.sniperrifle.weaponObjectClass)); 
		GUNS.put(Guns.rpg, 			!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.rpg.weaponObjectClass)); 
		GUNS.put(Guns.teleporter, 	!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.teleporter.weaponObjectClass)); 
		GUNS.put(Guns.blaster, 		!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.blaster.weaponObjectClass)); 
		GUNS.put(Guns.electrogun, 	!Global.MUTIPLAYER_ILLICIT_CLASSES.contains(Guns.electrogun.weaponObjectClass));  
		
		// plecak
		ITEMS.put("ItemMedkit", 		!Global.MUTIPLAYER_ILLICIT_CLASSES.contains("ItemMedkit"));
		ITEMS.put("ItemImmortality", 	!Global.MUTIPLAYER_ILLICIT_CLASSES.contains("ItemImmortality"));
		ITEMS.put("ItemMucidermin", 	!Global.MUTIPLAYER_ILLICIT_CLASSES.contains("ItemMucidermin"));
		ITEMS.put("ItemBooze", 			!Global.MUTIPLAYER_ILLICIT_CLASSES.contains("ItemBooze"));
		ITEMS.put("ItemRadaway", 		!Global.MUTIPLAYER_ILLICIT_CLASSES.contains("ItemRadaway"));
		ITEMS.put("ItemMedkit", 		!Global.MUTIPLAYER_ILLICIT_CLASSES.contains("ItemMedkit"));
		ITEMS.put("ItemInvisibility", 	!Global.MUTIPLAYER_ILLICIT_CLASSES.contains("ItemInvisibility"));
				
		// zbroja
		ITEMS.put("ItemRadar", 		!Global.MUTIPLAYER_ILLICIT_CLASSES.contains("ItemRadar"));
		ITEMS.put("Armor", 		!Global.MUTIPLAYER_ILLICIT_CLASSES.contains("Armor"));	

	}
	
	public MenuMultiAdvancedSettings(String menuName) {
		super(700, 600, menuName);

		// Must run before the layout calls, which iterate GUNS and ITEMS to create the buttons.
		initAllowedObjects();
		
		getPlayerGuns(50, 80);
		getPlayerItems(380, 80);
		
		//
		// All ON
		//
		buttons.put("ALL_ON_WEAPONS", new Button(50, 20, 100, 30, -1, "all ON", "") {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				for(Guns g : GUNS.keySet()) {
					// Looks up each weapon's button by g.toString(), the key getPlayerGuns stored
					// it under.
					buttons.get(g.toString()).onCheck = true;					
					GUNS.put(g, true);
					// Removing the class from the banned collection is what allows the weapon.
					Global.MUTIPLAYER_ILLICIT_CLASSES.remove(g.weaponObjectClass);
				}
			}
		});
		
		//
		// All OFF
		//
		buttons.put("ALL_OFF_WEAPONS", new Button(170, 20, 100, 30, -1, "all OFF", "") {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				for(Guns g : GUNS.keySet()) {
					buttons.get(g.toString()).onCheck = false;
					GUNS.put(g, false);
					Global.MUTIPLAYER_ILLICIT_CLASSES.add(g.weaponObjectClass);
				}
			}
		});
		
		//
		// ITEMS  All ON
		//
		buttons.put("ALL_ON_ITEMS", new Button(380, 20, 100, 30, -1, "all ON", "") {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				for(String s : ITEMS.keySet()) {
					buttons.get(s).onCheck = true;					
					ITEMS.put(s, true);
					Global.MUTIPLAYER_ILLICIT_CLASSES.remove(s);
				}
			}
		});
		
		//
		// ITEMS  All OFF
		//
		buttons.put("ALL_OFF_ITEMS", new Button(500, 20, 100, 30, -1, "all OFF", "") {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

				for(String s : ITEMS.keySet()) {
					buttons.get(s).onCheck = false;					
					ITEMS.put(s, false);
					Global.MUTIPLAYER_ILLICIT_CLASSES.add(s);
				}
			}
		});
		
		//
		// CREATURES ON / OFF
		//
		buttons.put("CREATURES_ON_OFF", new Button(380, 500, 220, 30, -1, getButtonText(), "", getButtonColor()) {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);

					//zwierzatka...
					for(String groupName : Objs.objGroups.keySet()) {
						// Matches groups whose name before the first underscore is "enemy", e.g.
						// "enemy_x" gives "enemy".
						if(groupName.split("_")[0].equals("enemy")) {
							for(String s : Objs.objGroups.get(groupName)) {
								
								System.out.println("CLASSES " + s + " split... " + groupName.split("_")[0]);
								// The flag is read before it is flipped. If creatures are
								// currently ON, their classes are banned, the flag becomes false,
								// and the button shows CREATURES OFF in red.
								if(Global.MUTIPLAYER_CREATURES)  { Global.MUTIPLAYER_ILLICIT_CLASSES.add(s);		}
								else															 { Global.MUTIPLAYER_ILLICIT_CLASSES.remove(s); }
							}
						}						
					}
					
					
					if(Global.MUTIPLAYER_CREATURES)  { Global.MUTIPLAYER_CREATURES = false; }
					else								{ Global.MUTIPLAYER_CREATURES = true; }
					
					// Refreshes this button's label and colour from the flipped flag.
					text = getButtonText();
					bgColor = getButtonColor();

			}
		});
		
		//
		// przycisk BACK - OUT
		buttons.put("BACK", new Button(50, 550, 60, 30, -1, "back", "Server menu") {
			public void onClick(boolean leftClick) {
				super.onClick(leftClick);
				
				// Dumps the banned names to the console before leaving.
				System.out.println("************************");
				for(String s : Global.MUTIPLAYER_ILLICIT_CLASSES) {
					System.out.println("ILLICIT_CLASSES " + s);					
				}
				
				Global.SCREEN.GUIs.put("ServerMenu", new MultiplayerServerMenu(400, 400, "ServerMenu"));
				Global.SCREEN.GUIs.remove(menuName);
			}
		});
	}
	
	@Override
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		Button gb = super.clickOnGUIbutton(p, leftClick);
		
		if(gb != null) {
			if(gb.active == true) gb.onClick(leftClick);			
		}
		
		return gb;
	}

	public void paint(Graphics2D g2) {
		
		// Recentres the 700x600 box on the current resolution every frame before drawing it.
		box.x = Global.RESOLUTION_WIDTH/2 - box.width / 2;
		box.y = Global.RESOLUTION_HEIGHT/2 - box.height / 2;		
		g2.setColor(Color.DARK_GRAY);
        g2.fillRect(box.x, box.y, box.width, box.height);         
        g2.setColor(Color.LIGHT_GRAY);
        g2.drawRect(box.x, box.y, box.width, box.height);      
        super.paint(g2);
	}
	

	/**
	 * Stacks weapon icons downwards from (x, y); each step adds the icon texture's height plus 15,
	 * so 32-pixel icons land at y 80, 127, 174 and so on.
	 */
	private void getPlayerGuns(int x, int y) {
		int top = 0;
		BufferedImage tex;

		for(final Guns g : GUNS.keySet()) {	
		
			tex = Textures.getTexture(g.iconTexID);	
			final ButtonIcon bi = new ButtonIcon(x, y + top, new Integer(g.iconTexID), g.toString(), Color.WHITE, g.name, Color.WHITE, 74, 0, true) {
				public void onClick(boolean leftClick) {
					super.onClick(leftClick);

					// Unchecking bans the weapon's class and checking allows it again, keeping
					// GUNS in step with the global collection.
					if(this.onCheck) {
						this.onCheck = false;
						GUNS.put(g, this.onCheck);
						Global.MUTIPLAYER_ILLICIT_CLASSES.add(g.weaponObjectClass); // dodaj
					} else {
						this.onCheck = true;
						GUNS.put(g, this.onCheck);
						Global.MUTIPLAYER_ILLICIT_CLASSES.remove(g.weaponObjectClass);	// usuń							
					}
				}};
				
			// The initial check state comes from GUNS, which mirrors the banned collection at the
			// time the menu was built.
			bi.onCheck = GUNS.get(g);	
			buttons.put(g.toString(), bi);
			
            top += tex.getHeight() + 15;	
		}
	}
	
	private void getPlayerItems(int x, int y) {
		int top = 0;
		BufferedImage tex;
		
		for(final String s : ITEMS.keySet()) {
		
			// Item icons and labels are looked up from the item name through Objs; spacing follows
			// the same texture-height-plus-15 rule as the weapons.
			tex = Textures.getTexture(Objs.getInventoryTextureIndex(s));	
			final ButtonIcon bi = new ButtonIcon(x, y + top, new Integer(Objs.getInventoryTextureIndex(s)), s, Color.WHITE, Texts.getText(Objs.getInventoryTextIndex(s)), Color.WHITE, 74, 0, true) {
				public void onClick(boolean leftClick) {
					super.onClick(leftClick);

					// Toggles the same way as weapons, but the item name itself is the entry added
					// to or removed from the banned collection.
					if(this.onCheck) {
						this.onCheck = false;
						ITEMS.put(s, this.onCheck);
						Global.MUTIPLAYER_ILLICIT_CLASSES.add(s); // dodaj
					} else {
						this.onCheck = true;
						ITEMS.put(s, this.onCheck);
						Global.MUTIPLAYER_ILLICIT_CLASSES.remove(s);	// usuń							
					}
				}};
				
			bi.onCheck = ITEMS.get(s);	
			buttons.put(s, bi);
			
            top += tex.getHeight() + 15;	
		}
	}
	
	/**
	 * The label mirrors Global.MUTIPLAYER_CREATURES; the constructor and the toggle both call it.
	 */
	private String getButtonText() {
		if(Global.MUTIPLAYER_CREATURES) return "CREATURES ON";
		else												return "CREATURES OFF";
	}
	
	private Color getButtonColor() {
		if(Global.MUTIPLAYER_CREATURES) 	return new Color(59, 207, 10); // green
		else												return new Color(207, 58, 10); // red
	}
	
}
