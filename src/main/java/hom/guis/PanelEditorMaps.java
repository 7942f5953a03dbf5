/*
 * Shows the map editor's top toolbar. Its buttons save and load maps, store and place rooms, and
 * generate or clear the map. Room handling uses the file names in `data/rooms`, read once at
 * construction and again after each stored room, with `roomIndex` selecting one of them. Every
 * handler, and `paint`, casts `Global.SCREEN.controls` to `ControlsEditor`, so the editor controls
 * must be active. `paint` refreshes the quick-save button from `mapChanged` each frame.
 */
package hom.guis;

import hom.Button;
import hom.DialogWindows;
import hom.FileSystem;
import hom.GUI;
import hom.Global;
import hom.MapGenerator;
import hom.controls.ControlsEditor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;

public class PanelEditorMaps extends GUI
{
	/**
	 * Stays empty when the directory has just been created, so "set room" does nothing until a
	 * room is stored.
	 */
	ArrayList<String> roomNames = new ArrayList<String>();
	String roomsDir = "data/rooms";
	int roomIndex = 0;
	
	public PanelEditorMaps(String menuName)
	{
		super(800, 70, menuName);
		
		if(!FileSystem.fileExists(roomsDir))
		{
			FileSystem.makeDirectory(roomsDir);

		}
		else
		{
			roomNames = FileSystem.getFileNamesFromDirectory(roomsDir);
		}			
		
		buttons.put("save map as", new Button(180, 5, 160, 25, -1, "save map as [F5]",  "", -2, Color.BLACK, Color.RED)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);				
				
				// The dialog opens in `src/data/maps` under the working directory.
				String path = DialogWindows.saveFileDialogFromSpecificDir("Save map as...","Game map files","map",System.getProperty("user.dir")+"/src/data/maps");
				
				saveMap(path);				
			}
		});
		
		buttons.put("quick save", new Button(350, 5, 400, 25, -1, "quick save [F6]",  "", -2, Color.BLACK, Color.RED)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);				
				
				// Quick save asks for a path only when the world has no map path yet.
				if(Global.WORLD.mapPath.isEmpty())
				{
					String path = DialogWindows.saveFileDialog("Save map as...","Game map files","map");
					saveMap(path);
				}
				else
				{
					saveMap(Global.WORLD.mapPath);
				}		
			}
		});
		// Starts disabled; `paint` enables it whenever the editor reports unsaved changes.
		buttons.get("quick save").active = false;
		
		buttons.put("load map", new Button(10, 5, 160, 25, -1, "load map [F7]",  "", -2, Color.BLACK, Color.BLUE)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				ControlsEditor controls = (ControlsEditor) Global.SCREEN.controls;
				controls.loadMap();
			}
		});
		
		buttons.put("set room", new Button(440, 40, 120, 25, -1, "set room",  "", -2, Color.BLACK, Color.YELLOW)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				if(roomNames.size()>0)
				{
					ControlsEditor controls = (ControlsEditor) Global.SCREEN.controls;
					controls.setRoomBox(roomsDir+"/"+roomNames.get(roomIndex));
				}
			}
		});
		
		buttons.put("generateMap", new Button(570, 40, 80, 25, -1, "Generate Map",  "", -2, Color.BLACK, Color.ORANGE)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				// Clears the world first, so the generated map replaces the current one.
				Global.WORLD.clear();
				MapGenerator mapgen = new MapGenerator(roomsDir);
				mapgen.generateMap();
				Global.UPDATEMINIMAP = true;
			}
		});
		
		buttons.put("claenMap", new Button(670, 40, 80, 25, -1, "Clean Map",  "", -2, Color.BLACK, Color.ORANGE)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				Global.WORLD.clear();
				Global.UPDATEMINIMAP = true;
			}
		});
		
		buttons.put("store room", new Button(10, 40, 120, 25, -1, "store room",  "", -2, Color.BLACK, Color.ORANGE)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				ControlsEditor controls = (ControlsEditor) Global.SCREEN.controls;
				controls.storeRoom();	
				// Re-reads the directory so the new room can be selected.
				roomNames = FileSystem.getFileNamesFromDirectory(roomsDir);
			}
		});
		
		buttons.put("<@", new Button(140, 40, 24, 24, -1, "<",  "", -2, Color.BLACK, Color.LIGHT_GRAY)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);

				if(roomIndex>0)
					roomIndex--;
			}
		});
		
		buttons.put("@>", new Button(400, 40, 24, 24, -1, ">",  "", -2, Color.BLACK, Color.LIGHT_GRAY)
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);

				// With an empty list the bound is -1, so the index stays at 0.
				if(roomIndex<roomNames.size()-1)
					roomIndex++;
			}
		});
	}
		
	private void saveMap(String path)
	{
		if(path == null) return; // dialog cancelled: the map stays unsaved
		Global.WORLD.saveMap(path);
		
		ControlsEditor controls = (ControlsEditor) Global.SCREEN.controls;
		// Clearing the flag makes the next `paint` disable quick save and label the map as saved.
		controls.mapChanged = false;
	}
	
	public void paint(Graphics2D g2)
	{
		box.x = 210;
		// The width fills the space between x=210 and 260px from the right edge; for example, at
		// 1280 wide it is 810.
		box.width = Global.RESOLUTION_WIDTH-(box.x+260);
		box.y = 30;
		
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(box.x,box.y,box.width,box.height);
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x,box.y,box.width,box.height);
		
		ControlsEditor controls = (ControlsEditor) Global.SCREEN.controls;
		
		if(controls.mapChanged)
		{
			Button b = buttons.get("quick save");
			b.active = true;
			b.text = Global.WORLD.getMapName()+" (changed)";
		}
		else
		{
			Button b = buttons.get("quick save");
			b.active = false;
			b.text = Global.WORLD.getMapName()+" (saved)";
		}
		
		if(roomNames.size()>0)
		{
			g2.setColor(Color.YELLOW);
			// Shows the selected room name between the `<` and `>` buttons.
			g2.drawString(roomNames.get(roomIndex), box.x+180, box.y+60);
		}
						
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
