/*
 * Edits the event scripts of one world object: each event name (create, use, collide, die) maps to
 * a ';'-separated list of subscripts, shown as one button row per subscript with delete, up and
 * down controls. Choosing an event loads its string into currentScript, and getScriptsButtons
 * rebuilds the rows from it. Text typed into InputMenu popups lands in the shared builders script
 * and buttonName, which paint consumes once the popup has closed. processCurrentScript turns the
 * row buttons back into the string and the map entry, and saveScript pushes the whole map into the
 * object.
 */
package hom.guis;

import hom.BooleanHolder;
import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Obj;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;

public class PanelEditorScripts extends GUI{

	/**
	 * -1 means no object; paint draws the object header only when this is above -1.
	 */
	int objID = -1;
	/**
	 * Event name to its subscripts joined with ';'; an event with no subscripts has no key.
	 */
	private HashMap<String,String> event_scripts;
	String currentScript = "";
	StringBuilder script = new StringBuilder("");
	
	/**
	 * Filled by the edit InputMenu and emptied by paint after the edited row has been rebuilt.
	 */
	StringBuilder buttonName = new StringBuilder("");
	
	String script_type = "";
	/**
	 * Key of the row being edited, such as "subscript_2"; getScriptsButtons shows buttonName in
	 * that row instead of the stored text.
	 */
	String buttChanged = "";
	public boolean scriptsCnaged = false;
	
	/**
	 * Bound to the save dialog opened by close(); paint reads it once the dialog is gone.
	 */
	public BooleanHolder toSave = new BooleanHolder(false);
	private boolean closeAsked = false;
	
	/**
	 * Index of the first subscript shown; rows use i from 1 up to showSize-1, so at most 4 are
	 * visible.
	 */
	int startIndex = 0;
	int showSize = 5;
	int maxScripts = 0;
	
	public PanelEditorScripts(String menuName, int objID) {
		super(700, 200, menuName);
		this.objID = objID;
		// If the object has no map, a fresh one is used, and it reaches the object only through
		// saveScript.
		event_scripts = Global.WORLD.getObjByID(objID).getEventScripts();
		if(event_scripts == null){
			event_scripts = new HashMap<String, String>();
		}
		
		box.width = Global.RESOLUTION_WIDTH-150-200-30;
		
		// Each event button resets editing and scroll state, loads that event's string (empty if
		// absent), rebuilds the rows and marks itself selected.
		buttons.put("action_create", new Button(5, 30, 140, 20, -1, "Create", "", -2,  Color.BLACK, Color.LIGHT_GRAY){
			public void onClick(boolean leftClick) {
				buttChanged = "";
				startIndex = 0;
				maxScripts = 0;
				if (event_scripts.containsKey("create")) {
					currentScript = event_scripts.get("create");
				}else{
					currentScript = "";
				}
				script_type = "create";
				getScriptsButtons();
				// Set after getScriptsButtons, because that call clears onCheck on every button.
				onCheck = true;
			}
		});
		
		buttons.put("action_use", new Button(5, 52, 140, 20, -1, "Use", "", -2,  Color.BLACK, Color.LIGHT_GRAY){
			public void onClick(boolean leftClick) {
				buttChanged = "";
				startIndex = 0;
				maxScripts = 0;
				if (event_scripts.containsKey("use")) {
					currentScript = event_scripts.get("use");
				}else{
					currentScript = "";
				}
				script_type = "use";
				getScriptsButtons();
				onCheck = true;
			}
		});
		
		buttons.put("action_collide", new Button(5, 74, 140, 20, -1, "Collide", "", -2,  Color.BLACK, Color.LIGHT_GRAY){
			public void onClick(boolean leftClick) {
				buttChanged = "";
				startIndex = 0;
				maxScripts = 0;
				if (event_scripts.containsKey("collide")) {
					currentScript = event_scripts.get("collide");
				}else{
					currentScript = "";
				}
				script_type = "collide";
				getScriptsButtons();
				onCheck = true;
			}
		});
		
		buttons.put("action_die", new Button(5, 96, 140, 20, -1, "Die", "", -2,  Color.BLACK, Color.LIGHT_GRAY){
			public void onClick(boolean leftClick) {
				buttChanged = "";
				startIndex = 0;
				maxScripts = 0;
				if (event_scripts.containsKey("die")) {
					currentScript = event_scripts.get("die");
				}else{
					currentScript = "";
				}
				script_type = "die";
				getScriptsButtons();
				onCheck = true;
			}
		});
		
		
		// Scrolling only applies with more than 4 subscripts; startIndex stops at 0.
		buttons.put("A", new Button(160, 72, 20, 20, -1, "A", "up", -2,  Color.BLACK, Color.YELLOW){
			public void onClick(boolean leftClick) {
				if(maxScripts > showSize-1){
					if(startIndex > 0){
						startIndex--;
					}
					getScriptsButtons();
				}
			}
		});
		
		
		buttons.put("V", new Button(160, box.height - 62, 20, 20, -1, "V", "down", -2,  Color.BLACK, Color.YELLOW){
			public void onClick(boolean leftClick) {
				if(maxScripts > showSize-1){
					// With 6 subscripts, startIndex can grow to 2, since 2+4 is no longer below 6;
					// rows 3 to 6 are then shown.
					if(startIndex + (showSize-1) < maxScripts ){
						startIndex++;
					}
					getScriptsButtons();
				}
			}
		});
		
		buttons.put("save", new Button(5, box.height - 25 , 100, 20, -1, "save", "", -2,  Color.BLACK, Color.GREEN){
			public void onClick(boolean leftClick) {
				saveScript();
			}
		});
		
		buttons.put("close", new Button(box.width - 105, box.height - 25 , 100, 20, -1, "close", "", -2,  Color.BLACK, Color.RED){
			public void onClick(boolean leftClick) {
				PanelEditorScripts.this.close();
			}
		});
	}
	
	public void close(){
		// With unsaved changes, closing is deferred: the dialog sets toSave, and paint later saves
		// and/or removes this panel.
		if(scriptsCnaged){
			DialogMenu dialog = new DialogMenu("DialogMenu", "Script was changed. Do you want to save it?", Color.YELLOW, toSave, null);
			Global.SCREEN.GUIs.put("DialogMenu", dialog);
			closeAsked = true;
		}else{
			Global.SCREEN.GUIs.remove(name);
		}
	}

	private void saveScript(){
		// Rebuilds the object's script from every event in the map, not just the selected one.
		Global.WORLD.getObjByID(objID).script = Obj.getMainScript(event_scripts);
		Global.WORLD.getObjByID(objID).processMainScript();
		scriptsCnaged = false;
		
		InfoMenu info = new InfoMenu("Info", "Scripts were saved...", Global.PAUSE, 15);
		Global.SCREEN.GUIs.put(info.name, info);
	}
	
	
	private void getScriptsButtons(){		
		// Clears every highlight, so callers must set onCheck again afterwards.
		for(Button b:buttons.values()){
			b.onCheck = false;
		}
		
		ArrayList<String> oldButtNames = new ArrayList<String>();
		oldButtNames.add("new_scr");
		
		// Keys are collected first and removed in a second loop, because removing from the map
		// while iterating keySet would fail.
		for(String s: buttons.keySet()){
			String[] vals = s.split("_");
			if(vals[0].equals("subscript") || vals[0].equals("subsopt")){
				oldButtNames.add(s);
			}
		}
		
		for(String s:oldButtNames){
			buttons.remove(s);
		}
		
		buttons.put("new_scr", new Button(160, 50, 400, 20, -1, "new script", "", -2,  Color.BLACK, Color.WHITE){
			public void onClick(boolean leftClick) {
				scriptsCnaged = true;
				buttChanged = "";
				InputMenu input = new InputMenu("InputMenu", "new script:", "", 60, Color.YELLOW, Color.RED, true, script);				
				Global.SCREEN.GUIs.put("InputMenu", input);
			}
		});
		
		// Rows are numbered from n = 1, and n also forms the button keys, so the up and down
		// handlers can reach neighbours as subscript_(n±1).
		if(!currentScript.isEmpty()){
			int n = 1; //subscript number
			int i = 1; //viewed items 
			String[] subscripts = currentScript.split(";");
			
			maxScripts = subscripts.length;
			
			for(String s:subscripts){
				
				// A subscript is shown when it is at or past startIndex and fewer than 4 rows are
				// used; e.g. startIndex 2 shows n = 3..6.
				if(n-1 >= startIndex && i < showSize){
					
					if(buttChanged.equals("subscript_" + n)){
						s = buttonName.toString();
					}
				
					buttons.put("subscript_" + n, new Button(185, 50 + i*22, 500, 20, -1, s, "subscript_" + n, -2,  Color.BLACK, Color.LIGHT_GRAY){
						public void onClick(boolean leftClick) {
							scriptsCnaged = true;
							buttChanged = getName();
							// The edit popup starts with the row's current text and writes the
							// result into buttonName.
							InputMenu input = new InputMenu("InputMenu", "edit script:", text, 60, Color.YELLOW, Color.RED, true, buttonName);				
							Global.SCREEN.GUIs.put("InputMenu", input);
						}
					});
					
					buttons.put("subsopt_" + n + "_delete", new Button(690, 50 + i*22, 60, 20, -1, "delete", "subscript_" + n + "_delete", -2, Color.BLACK, Color.RED){
						public void onClick(boolean leftClick) {
							scriptsCnaged = true;
							startIndex = 0;
							System.out.println(getName());
							// With the name passed here, "subscript_3_delete" splits into vals[1]
							// = "3", which selects the row and its option keys.
							String[] vals = this.getName().split("_");
							buttons.remove(vals[0] + "_" + vals[1]);
							buttons.remove("subsopt_" + vals[1] + "_delete");
							buttons.remove("subsopt_" + vals[1] + "_up");
							buttons.remove("subsopt_" + vals[1] + "_down");
							// After the row's buttons are removed, the string is rebuilt from the
							// remaining subscript buttons, including hidden ones, and then the
							// rows are rebuilt from that string.
							processCurrentScript();
							getScriptsButtons();
							saveScript();
						}
					});
					
					buttons.put("subsopt_" + n + "_up", new Button(755, 50 + i*22, 30, 20, -1, "up", "subscript_" + n + "_up", -2, Color.BLACK, Color.GREEN){
						public void onClick(boolean leftClick) {
							scriptsCnaged = true;
							String[] vals = this.getName().split("_");
							
							// Moving up swaps texts with subscript_(n-1); row 1 gives nid 0 and is
							// left in place.
							int nid = Integer.parseInt(vals[1])-1;
							System.out.println("N id: " + nid + " button id: " + vals[1]);
							
							if(nid > 0){
								String text = buttons.get(vals[0] + "_" + vals[1]).text;
								buttons.get(vals[0] + "_" + vals[1]).text = buttons.get(vals[0] + "_" + nid).text;
								buttons.get(vals[0] + "_" + nid).text = text;	
								
								processCurrentScript();
								getScriptsButtons();
								saveScript();
							}
						}
					});
					
					buttons.put("subsopt_" + n + "_down", new Button(790, 50 + i*22, 30, 20, -1, "down", "subscript_" + n + "_down", -2, Color.BLACK, Color.BLUE){
						public void onClick(boolean leftClick) {
							scriptsCnaged = true;
							String[] vals = this.getName().split("_");
							
							int nid = Integer.parseInt(vals[1])+1;
							System.out.println("N id: " + nid + " button id: " + vals[1]);
							
							// Moving down swaps with subscript_(n+1) only while that number is
							// within maxScripts; every row has a button, hidden or not, so the
							// neighbour lookup finds one.
							if(nid <= maxScripts){
								String text = buttons.get(vals[0] + "_" + vals[1]).text;
								buttons.get(vals[0] + "_" + vals[1]).text = buttons.get(vals[0] + "_" + nid).text;
								buttons.get(vals[0] + "_" + nid).text = text;	
								
								processCurrentScript();
								getScriptsButtons();
								saveScript();
							}
						}
					});
					
					i++;
				}else{					
					// subscripts outside the visible range are kept as hidden buttons
					Button b = new Button(185, 50 + i*22, 0, 0, -1, s, "subscript_" + n, -2,  Color.BLACK, Color.LIGHT_GRAY);
					b.hidden = true;
					buttons.put("subscript_" + n, b);
				}
				
				n++;
			}
		}
	}
	
	/**
	 * Concatenates the text of every subscript button, each followed by ';'. It updates maxScripts
	 * and drops the event's key when no rows remain.
	 */
	private void processCurrentScript(){
		currentScript = "";
		int i = 0;
		for(String s: buttons.keySet()){
			String[] vals = s.split("_");
			if(vals[0].equals("subscript")){
				currentScript+=buttons.get(s).text + ";";
				i++;
			}
		}
		maxScripts = i;
		if(i > 0){
			event_scripts.put(script_type, currentScript);
		}else{
			if(event_scripts.containsKey(script_type)){
				event_scripts.remove(script_type);
			}
		}

	}
	
	@Override
	public void paint(Graphics2D g2) {
		// Pins the panel near the bottom of the screen on every frame.
		box.x = 190;
		box.y = Global.RESOLUTION_HEIGHT - (box.height + 30);
		
		if(Global.SCREEN.GUIs.containsKey("DialogMenu")){
			active = false;
		}else{
			// toSave is set through the dialog opened in close(); once the dialog is gone, yes
			// saves and closes this panel, no just closes it.
			if(toSave.getValue()){
				saveScript();
				Global.SCREEN.GUIs.remove(name);
			}else if(closeAsked){
				Global.SCREEN.GUIs.remove(name);
			}
		}
		
		
		if(Global.SCREEN.GUIs.containsKey("InputMenu")){
			active = false;
		}else{
			// A new script typed in InputMenu is appended after the existing rows; text containing
			// ';' becomes several subscripts on the next split. With no event selected, the text
			// is discarded.
			if(!script.toString().isEmpty()){
				if(!script_type.isEmpty()){
					currentScript = "";
					for(String s: buttons.keySet()){
						String[] vals = s.split("_");
						if(vals[0].equals("subscript")){
							currentScript+=buttons.get(s).text + ";";
						}
					}
					currentScript+=script.toString();	
					event_scripts.put(script_type, currentScript);	
				}else{
					currentScript = "";
				}
				// The builder is emptied, so this branch runs once per entry.
				script.delete(0, script.length());
				getScriptsButtons();
				saveScript();
			}
			
			if(!buttonName.toString().isEmpty()){
				System.out.println("Changed buttonName.toString().isEmpty(): " + buttonName.toString() + " " + buttChanged);
				// The rebuild has to come first: it puts buttonName into the row named by
				// buttChanged, and only then does processCurrentScript read the new text back.
				getScriptsButtons();
				processCurrentScript();
				buttonName.delete(0, buttonName.length());
				buttChanged = "";
				saveScript();
			}
			// The panel takes clicks again only when neither popup is open.
			active = !Global.SCREEN.GUIs.containsKey("DialogMenu");
		}
		
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(box.x, box.y, box.width, box.height);
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x, box.y, box.width, box.height);

		if(maxScripts > showSize-1){
			g2.setColor(Color.WHITE);
			g2.drawRect(box.x+160, box.y+92, 20 , box.height-154);
			
			g2.setColor(new Color(160,160,160,255));
			// The thumb scales with the visible share: with a 46 px track and 8 subscripts,
			// recSize is 5.75, so the thumb is 23 px high; with startIndex 2 it is offset 11 px.
			float recSize = (box.height-154)/(float)maxScripts;
			g2.fillRect(box.x+161, box.y+92 + (int)(recSize*startIndex),20-1 , (int)(recSize * (showSize-1)));
		}
		
		if(objID > -1){
			Obj o = Global.WORLD.getObjByID(objID);
			if(o != null){
				BufferedImage img = Textures.getGraphicalTextFromSprite(-2 , "Object: " + o.getName() + " id: " + objID + " X: " + o.position.x + " Y: " + o.position.y, Color.ORANGE);
				g2.drawImage(img, box.x+10, box.y+10, null);
				
				img = Textures.getGraphicalTextFromSprite(-2 , currentScript, Color.WHITE);
				g2.drawImage(img, box.x+160, box.y+30, null);
			}
		}
		
		super.paint(g2);
	}

	@Override
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		// Only active buttons have their handlers run; the button found is returned either way.
		Button gb = super.clickOnGUIbutton(p, leftClick);
		
		if(gb != null && gb.active){
			gb.onClick(leftClick);
		}
		
		return gb;
	}
}
