/*
 * Map-editor input handler that turns mouse, wheel and key events into edits of the shared
 * Global.WORLD (blocks, textures, objects, player start positions) and paints the editor overlay.
 * The active tool is the inherited command string: its first whitespace-separated word ("block",
 * "texture", "obj", "player_start") picks the behaviour and its second word is the tool's
 * parameter. Screen points become world points by adding the Global.SCREEN.window offset.
 * mapChanged records unsaved edits and is cleared by the F5/F6 saves. Escape opens a confirmation
 * dialog whose answer lands in toExit, which paint checks each frame. F4 switches to
 * block-selection mode, where a dragged rectangle gathers blocks for storeRoom; setRoomBox loads a
 * room that the next left click stamps at the cursor.
 */
package hom.controls;

import hom.Block;
import hom.BooleanHolder;
import hom.Controls;
import hom.DialogWindows;
import hom.FileSystem;
import hom.Global;
import hom.Ground;
import hom.Obj;
import hom.Objs;
import hom.Room;
import hom.Texture;
import hom.Textures;
import hom.World;
import hom.guis.DialogMenu;
import hom.guis.MenuMain;
import hom.guis.PanelEditorScripts;
import hom.guis.PanelEditorTextures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ControlsEditor extends Controls {
	/**
	 * Brush diameter in screen pixels: paint draws a circle this wide, and block edits use
	 * radius/2 as the circle radius. The wheel steps it by 15, so from 10 it runs 10, 25, ... 460.
	 */
	int radius = 10;
	/**
	 * Preview object built by processCommand for an "obj" command and moved to the cursor by paint
	 * every frame. tryToAddObject places a copy only while it is non-null.
	 */
	private Obj object = null;
	public boolean blocksSelection = false;
	/**
	 * Filled on left-button release in selection mode and written out by storeRoom.
	 */
	private HashSet<Block> selectedBlocks = new HashSet<Block>();
	public boolean mapChanged = false;
	/**
	 * Room waiting to be placed; while non-null, the next left click places it instead of editing.
	 */
	Room room = null;
	/**
	 * Handed to the exit DialogMenu; paint leaves the editor once the dialog is gone and this
	 * holds true.
	 */
	public BooleanHolder toExit = new BooleanHolder(false);

	@Override
	public boolean mouseClickRight(Point pos) {
		// The base class gets the event first; if it consumes it, no map edit happens.
		if(super.mouseClickRight(pos)) {
			return true;
		}
		if(!Global.CMD_MODE) {
			// Converts the screen click into world coordinates by adding the scrolled window
			// offset.
			Point p = new Point(pos.x + Global.SCREEN.window.x, pos.y + Global.SCREEN.window.y);
			
			// With no tool selected, a right click deletes the first player start whose marker
			// rectangle contains the point. The break stops iterating right after the collection
			// was modified.
			if(command.isEmpty()) {
				Point ppos = null;
				Rectangle r = null;
				for (Iterator<Point> iterator = Global.WORLD.playerStartingPos.iterator(); iterator.hasNext();) {
					ppos = iterator.next();
					r = World.getPlayerPosRectangle(ppos);
					if(r.contains(p)) {
						mapChanged = true;
						if(Global.WORLD.playerStartingPos.size() > 0)
							Global.WORLD.playerStartingPos.remove(ppos);
						break;
					}
				}	
			}
			else {
				mapChanged = true;
				String cmds[] = command.split("\\s+");
				// Removes the texture under the point on the current edit plane.
				if(cmds[0].equals("texture")) {
					Texture t = Global.WORLD.getTextureByPos(p, (byte)Global.EDIT_PLANE_LEVEL);
					if(t != null)
						Global.WORLD.textures.remove(t);
					return true;
				}
				else if(cmds[0].equals("obj")) {
					Obj removed = Global.WORLD.removeObjFromPosition(p);
					if(removed != null) {
						mapChanged = true;
					}
					else {
						object = null;
					}
				}
				if(cmds[0].equals("player_start")) {
					Point startPos = null;
					Rectangle r = null;
					for (Iterator<Point> iterator = Global.WORLD.playerStartingPos.iterator(); iterator.hasNext();) {
						startPos = iterator.next();
						// Same 34x98 box, anchored 17 left and 46 above the start point, that
						// paint draws as the player_start cursor.
						r = new Rectangle(startPos.x - 17, startPos.y - 46, 34, 98);
						if(r.contains(p)) {
							Global.WORLD.playerStartingPos.remove(startPos);
							break;
						}
					}
				}
				return false;
			}
			return false;
		}
		else {
			return true;
		}
	}

	@Override
	public boolean mouseClickLeft(Point pos) {
		if(super.mouseClickLeft(pos)) {
			return true;
		}	
		if(!Global.CMD_MODE) {
			// Selection mode begins a new zero-size drag box at the click and clears the tool, so
			// no edit runs. mousePressed makes paint fill the box while dragging.
			if(blocksSelection) {
				mousePointEnd = pos;
				mousePointStart = pos;
				dragBox = new Rectangle(mousePointStart.x, mousePointStart.y, 0, 0);
				command = "";
				mousePressed = true;
				return false;
			}
			// A pending room takes priority over every tool and consumes the click.
			if(room != null) {
				putRoom();
				return false;
			}
			Point p = new Point(pos.x + Global.SCREEN.window.x, pos.y + Global.SCREEN.window.y);
			// Holding Ctrl erases: every block within radius/2 of the point is dropped from the
			// position map by its coded key.
			if(ctrlOn) {
				mapChanged = true;
				ArrayList<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInCircle(p, radius/2);
				for (Block b: blocks) {
					Global.WORLD.ground.blocksPositionMap.remove(b.codedPosition);
				}
				return false;
			}
			if(command.isEmpty()) {
				return false;
			}
			else {
				mapChanged = true;
				String cmds[] = command.split("\\s+");
				if(cmds[0].equals("block")) {
					// cmds[1] is the block type name, for example "Solid" or "Background" as set
					// by the V and B keys.
					Global.WORLD.ground.addBlocksInCircleAroundCenterPosition(p, radius/2, cmds[1]);
					Global.UPDATEMINIMAP = true;
				}
				// Called for every command, but it only acts when the command is "obj".
				tryToAddObject();
				if(cmds[0].equals("texture")) {
					Point roundPos = Ground.positionToHalfBlockCentre(p);
					// The texture is snapped to a half-block centre. texIndex.getAndIncrement
					// gives each new texture the next index.
					Texture t = new Texture(roundPos.x, roundPos.y, Integer.parseInt(cmds[1]), Global.EDIT_PLANE_LEVEL, Global.WORLD.texIndex.getAndIncrement());
					Global.WORLD.textures.add(t);
					return true;
				}
				if(cmds[0].equals("player_start")) {
					// A start position is accepted only if no solid block overlaps the player
					// rectangle at that point.
					HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(World.getPlayerPosRectangle(p));
					boolean ok = true;
					for (Iterator<Block> iterator = blocks.iterator(); iterator.hasNext();) {
						Block b = iterator.next();
						if(b.isSolid()) {
							ok = false;
							break;
						}
					}
					if(ok) {
						Global.WORLD.playerStartingPos.add(p);
						System.out.println(command + " added...");
					}
					return false;
				}
			}	
		}
		else {
			return true;
		}
		return false;
	}
	
	/**
	 * Places a new object named by cmds[1] at the half-block centre under the last mouse position.
	 * This needs both a preview object and a block at that spot; without a block it only logs.
	 */
	private void tryToAddObject() {
		if(!command.isEmpty()) {
			String cmds[] = command.split("\\s+");
			if(cmds[0].equals("obj") && object != null) {
				Point p = new Point(mousePosition.x + Global.SCREEN.window.x, mousePosition.y + Global.SCREEN.window.y);
				Point roundPos = Ground.positionToHalfBlockCentre(p);
				Block b = Global.WORLD.ground.getBlockByPos(roundPos);
				if(b != null) {
					Global.WORLD.addObject(Objs.getObj(cmds[1], roundPos));
				}
				else
					System.out.println("obj - block = null");
			}
		}
	}
	

	/**
	 * Eyedropper for textures. The texture under the cursor on the edit plane becomes the tool
	 * "texture <imageIndex>", and the textures panel switches to that texture's group. Nothing
	 * happens if that tool is already active.
	 */
	private void getTexture() {
		Point p = new Point(mousePosition.x + Global.SCREEN.window.x, mousePosition.y + Global.SCREEN.window.y);
		Texture t = Global.WORLD.getTextureByPos(p, (byte)Global.EDIT_PLANE_LEVEL);
		if(t != null && t.level == Global.EDIT_PLANE_LEVEL) {
			String cmd = "texture " + t.imageIndex;
			if(!command.equals(cmd)) {
				String groupKey = Textures.getGroupByTextID(t.imageIndex);
				PanelEditorTextures panelTex =(PanelEditorTextures)Global.SCREEN.GUIs.get("PanelEditorTextures");
				panelTex.setTextureGroupByName(groupKey);
				command = cmd;
			}
		}
	}
	/**
	 * Eyedropper for objects. It takes the first object on the block under the cursor whose "obj
	 * <name>" differs from the current command, makes that the command, and rebuilds the preview
	 * through processCommand.
	 */
	private void getObj() {
		Point p = new Point(mousePosition.x + Global.SCREEN.window.x, mousePosition.y + Global.SCREEN.window.y);
		Point roundPos = Ground.positionToHalfBlockCentre(p);
		Block b = Global.WORLD.ground.getBlockByPos(roundPos);
		if(b != null) {
			if(!b.objects.isEmpty()) {
				for (Iterator<Obj> iterator = b.objects.iterator(); iterator.hasNext();) {
					Obj o = iterator.next();
					String cmd = "obj " + o.getName();
					if(!command.equals(cmd)) {
						command = cmd;
						processCommand();
						return;
					}
				}
			}
		}
	}
	/**
	 * Moves only the first object on the block under the cursor. The shift is added to newPosition
	 * and applied by move(); the arrow keys pass half-block steps.
	 */
	private void moveObj(int shiftX, int shiftY) {
		Point p = new Point(mousePosition.x + Global.SCREEN.window.x, mousePosition.y + Global.SCREEN.window.y);
		Point roundPos = Ground.positionToHalfBlockCentre(p);
		Block b = Global.WORLD.ground.getBlockByPos(roundPos);
		if(b != null) {
			if(!b.objects.isEmpty()) {
				for (Iterator<Obj> iterator = b.objects.iterator(); iterator.hasNext();) {
					Obj o = iterator.next();
					System.out.println("move obj " + o.getName() + " position " + o.position.toString());
					o.newPosition.x += shiftX;
					o.newPosition.y += shiftY;
					o.move();
					System.out.println("...update position " + o.position.toString());
					return;
				}
			}
		}
	}
	
	private void putRoom() {
		// The room is given the screen-space cursor position. Afterwards room is cleared, so each
		// setRoomBox allows one placement.
		room.putRoomToMapEditor(mousePosition);
		Global.UPDATEMINIMAP = true;
		mapChanged = true;
		room = null;
	}
	
	public void setRoomBox(String path) {
		// Leaving selection mode is required, because mouseClickLeft checks selection before the
		// pending room.
		blocksSelection = false;
		room = new Room(path); 
		command = "";
	}
	public void storeRoom() {
		// With an empty selection, nothing is asked or saved. Otherwise the selected blocks, with
		// their objects and textures, are written as text lines to the chosen .rom file.
		if(selectedBlocks.size() > 0) {
			String path = DialogWindows.saveFileDialogFromSpecificDir("Save room as...", "Game room files", "rom" , System.getProperty("user.dir") + "/data/rooms");
			ArrayList<String> lines = new ArrayList<String>();
			lines = Global.WORLD.saveBlocksObjAndTextures(lines, selectedBlocks, false);
			FileSystem.saveStringsAsTextFile(path, lines);
		}
	}
	
	@Override
	public boolean mouseDraggedRight(Point pos) {
		super.mouseDraggedRight(pos);
		return false;
	}
	
	@Override
	public boolean mouseDraggedLeft(Point pos) {
		// The box is rebuilt from the fixed start each time, and Rectangle.add grows it to include
		// pos, so dragging up or left still gives a positive size. Example: start (100,100), pos
		// (40,60) gives x 40, y 60, width 60, height 40.
		if(blocksSelection) {
			mousePointEnd = new Point(pos.x, pos.y);
			dragBox = new Rectangle(mousePointStart.x, mousePointStart.y, 0, 0);
			dragBox.add(pos);
		}	
		else if(!super.mouseDraggedLeft(pos) && !Global.CMD_MODE) {
			Point p = new Point(pos.x + Global.SCREEN.window.x, pos.y + Global.SCREEN.window.y);
			if(ctrlOn) {
				mapChanged = true;
				ArrayList<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInCircle(p, radius/2);
				for (Block b: blocks) {
					Global.WORLD.ground.blocksPositionMap.remove(b.codedPosition);
				}
			}
			else if(!command.isEmpty()) {
				mapChanged = true;
				String cmds[] = command.split("\\s+");
				if(cmds[0].equals("block")) {
					Global.WORLD.ground.addBlocksInCircleAroundCenterPosition(p, radius/2, cmds[1]);
				}
			}
				
		}
		return false;
	}
	
	@Override
	public boolean mouseReleasedRight(Point pos) {
		mousePressed = false;
		if(super.mouseReleasedRight(pos)) {
			return true;
		}	
		else if(!command.isEmpty()) {
			String cmds[] = command.split("\\s+");
			// A block stroke has ended, so the minimap is asked to redraw once.
			if(cmds[0].equals("block")) {
				Global.UPDATEMINIMAP = true;
			}
		}
		return false;
	}
	
	@Override
	public boolean mouseMoved(Point pos) {
		if(super.mouseMoved(pos)) {
			return true;
		}	
		if(!Global.CMD_MODE) {
			if(!blocksSelection) {
				Point p = new Point(pos.x + Global.SCREEN.window.x, pos.y + Global.SCREEN.window.y);
				// Ctrl erases even on plain mouse movement with no button held.
				if(ctrlOn) {
					mapChanged = true;
					ArrayList<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInCircle(p, radius/2);
					for (Block b: blocks) {
						Global.WORLD.ground.blocksPositionMap.remove(b.codedPosition);
					}
				}
			}
		}
		else {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean mouseReleasedLeft(Point pos) {
		mousePressed = false;
		if(super.mouseReleasedLeft(pos)) {
			return true;
		}	
		
		if(blocksSelection) {
			mousePointEnd = new Point(pos.x, pos.y);
			// dragBox is held in screen coordinates, so it is shifted by the window offset before
			// blocks are looked up.
			Rectangle r = new Rectangle(dragBox.x + Global.SCREEN.window.x, dragBox.y + Global.SCREEN.window.y, dragBox.width, dragBox.height);
			// Ctrl adds to the current selection; otherwise the new rectangle replaces it.
			if(ctrlOn) {
				selectedBlocks.addAll(Global.WORLD.ground.getDirectlyBlocksInRectangle(r));
			}
			else {
				selectedBlocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(r);
			}
			System.out.println("mouseReleasedLeft - selectedBlocks " + selectedBlocks.size());
		}
		else if(!command.isEmpty()) {
			String cmds[] = command.split("\\s+");
			if(cmds[0].equals("block")) {
				Global.UPDATEMINIMAP = true;
			}
		}
		return false;
	}

	@Override
	public synchronized void keyEventReleased(KeyEvent e) {
		int keyCode = e.getKeyCode();
		switch(keyCode) {
			// Ends Ctrl erasing and refreshes the minimap, since erasing while the mouse moves
			// does not flag it.
			case KeyEvent.VK_CONTROL:
				ctrlOn = false;
				Global.UPDATEMINIMAP = true;
				break;
			case KeyEvent.VK_E:
				// Paired with the press handler, which sets 1: holding E shows textures fully
				// opaque, and releasing returns to half transparency.
				Global.EDIT_TRANSPARENCY = 0.5f;
				break;
		}
	}
	
	public void loadMap() {
		// An open scripts panel is closed before a new map replaces the world.
		if(Global.SCREEN.GUIs.containsKey("PanelEditorScripts")) {
			PanelEditorScripts panelScr = (PanelEditorScripts)Global.SCREEN.GUIs.get("PanelEditorScripts");
			panelScr.close();
		}
		String path = DialogWindows.loadFileDialogFromSpecificDir("Load map",
				"Game map files", "map" , System.getProperty("user.dir") + "/src/data/maps");
		// An empty path leaves the world untouched.
		if(path.isEmpty()) return; // dialog cancelled: keep the edited map
		Global.WORLD.loadMap(path, null);
		Global.UPDATEMINIMAP = true;	
		mapChanged = true;
	}
	
	@Override
	public synchronized void keyEventPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();
		// In command-line mode every key goes to the command handler, and editor shortcuts are
		// ignored.
		if(Global.CMD_MODE) {
			keyCmdModeEventPressed(e);
		}
		else {
			switch(keyCode) 
			{
				case KeyEvent.VK_ESCAPE:
					// Unsaved edits open a confirmation dialog instead of exiting; the exit itself
					// happens later in paint.
					if(mapChanged) {
						DialogMenu dialog = new DialogMenu("DialogMenu", "Changed map is not saved. Do you want to leave anyway?", Color.YELLOW, toExit, null);
						Global.SCREEN.GUIs.put("DialogMenu", dialog);
					}
					else {
						exitEditor();
					}
					break; 
				case KeyEvent.VK_A:
					// W, A, S and D pan the editor view one block at a time.
					Global.SCREEN.editorScreenCentre.x -= Ground.blockSize;
					break;
				case KeyEvent.VK_D:
					Global.SCREEN.editorScreenCentre.x += Ground.blockSize;
					break;
				case KeyEvent.VK_S:
					Global.SCREEN.editorScreenCentre.y += Ground.blockSize;
					break;
				case KeyEvent.VK_W:
					Global.SCREEN.editorScreenCentre.y -= Ground.blockSize;
					break;
				case KeyEvent.VK_V:
					command = "block Solid";
					break;
				case KeyEvent.VK_B:
					command = "block Background";
					break;
				case KeyEvent.VK_Q:
					command = "";
					break;
				case KeyEvent.VK_C:
					tryToAddObject();
					break;
				case KeyEvent.VK_ADD: {
					System.out.println("add ");
					PanelEditorTextures pet =(PanelEditorTextures)Global.SCREEN.GUIs.get("PanelEditorTextures");
					if(pet != null)
						pet.changedGroupIndex(true);
					break;
				}
				case KeyEvent.VK_SUBTRACT: {
					System.out.println("- pressed (num-keys)");
					PanelEditorTextures pet =(PanelEditorTextures)Global.SCREEN.GUIs.get("PanelEditorTextures");
					if(pet != null)
						pet.changedGroupIndex(false);
					break;
				}
				// F5 saves to a chosen file; F6 overwrites the map's current path. Both clear
				// mapChanged.
				case KeyEvent.VK_F5:
					String savePath = DialogWindows.saveFileDialogFromSpecificDir("Save map as...",
							"Game map files", "map" , System.getProperty("user.dir") + "/src/data/maps");
					if(savePath == null) break; // dialog cancelled: the map stays unsaved
					Global.WORLD.saveMap(savePath);
					mapChanged = false;
					break;
				case KeyEvent.VK_F6:
					Global.WORLD.saveMap(Global.WORLD.mapPath);
					mapChanged = false;
					break;
				case KeyEvent.VK_F7:
					loadMap();
					break;
				case KeyEvent.VK_UP:
					moveObj(0, -Ground.blockSizeHalf);
					break;
				case KeyEvent.VK_DOWN:
					moveObj(0, Ground.blockSizeHalf);
					break;
				case KeyEvent.VK_LEFT:
					moveObj(-Ground.blockSizeHalf, 0);
					break;
				case KeyEvent.VK_RIGHT:
					moveObj(Ground.blockSizeHalf, 0);
					break;
				case KeyEvent.VK_E:
					Global.EDIT_TRANSPARENCY = 1f;
					break;
				case KeyEvent.VK_T:
					getTexture();
					break;
				case KeyEvent.VK_O:
					getObj();
					break;
				case KeyEvent.VK_CONTROL:
					ctrlOn = true;
					break;
				case KeyEvent.VK_F4:
					blocksSelection = !blocksSelection;
					break;
				case KeyEvent.VK_Z:
					if(Global.EDIT_SHOW_OBJNUMS)
						Global.EDIT_SHOW_OBJNUMS = false;
					else
						Global.EDIT_SHOW_OBJNUMS = true;
					break;
				case KeyEvent.VK_SPACE: {
					// Stamps the current texture tool at the cursor, snapped to a half-block
					// centre, through addTexture.
					String cmds[] = command.split("\\s+");
					if(cmds[0].equals("texture")) {
						Point p = new Point(mousePosition.x + Global.SCREEN.window.x, mousePosition.y + Global.SCREEN.window.y);
						Point roundPos = Ground.positionToHalfBlockCentre(p);
						System.out.println("texture added... " + command);
						Texture t = new Texture(roundPos.x, roundPos.y, Integer.parseInt(cmds[1]), Global.EDIT_PLANE_LEVEL, Global.WORLD.texIndex.getAndIncrement());
						Global.WORLD.addTexture(t);
					}
					break;
				}
				case KeyEvent.VK_R: {
					// If a scripts panel is open it is closed. When its scripts were changed, R
					// stops there; otherwise it opens a panel for the first object on the block
					// under the cursor.
					boolean changed = false;
					if(Global.SCREEN.GUIs.containsKey("PanelEditorScripts")) {
						PanelEditorScripts panelScr = (PanelEditorScripts)Global.SCREEN.GUIs.get("PanelEditorScripts");
						changed =  panelScr.scriptsCnaged;
						panelScr.close();
					}
					if(changed)
						break;
					Point pos = new Point(mousePosition.x + Global.SCREEN.window.x, mousePosition.y + Global.SCREEN.window.y);
					// The cursor position is used unsnapped here, unlike the object tools.
					Block b = Global.WORLD.ground.getBlockByPos(pos);
					if(b != null && b.getObjsSize() > 0) {
						Obj o = b.getObjs().iterator().next();
						System.out.println("found object " + o.id);
						PanelEditorScripts panelScr = new PanelEditorScripts("PanelEditorScripts", o.id);
						Global.SCREEN.GUIs.put(panelScr.name, panelScr);
						mapChanged = true;
					}
					break;
				}
			}		
		}
	}
	
	private void exitEditor() {
		// Clears the world and all GUIs, swaps in ControlsScreen and shows the main menu before
		// leaving edit mode.
		Global.WORLD.clear();
		Global.SCREEN.GUIs.clear();
		Global.SCREEN.controls = new ControlsScreen();
		MenuMain menu = new MenuMain("MenuMain");
		Global.SCREEN.GUIs.put(menu.name, menu);
		Global.EDIT_MODE = false;
	}

	@Override
	public void mouseWheelMoved(int rot) {
		int diff = 15;
		// Growing stops once radius reaches 450 or more (its largest value is 460). Shrinking is
		// allowed only while radius stays above 0.
		if(rot > 0 && radius < 450) {
			radius += diff;
		}
		if(rot < 0 && ((radius-diff) > 0) ) {
			radius -= diff;
		}
	}

	@Override
	public void paint(Graphics2D g2) {
		// leave once the exit confirmation dialog has closed with a positive answer
		if(!Global.SCREEN.GUIs.containsKey("DialogMenu"))
			if(toExit.getValue())
				exitEditor();
		// Help lines are drawn 20 pixels apart starting at y 110; the selection line is green when
		// the mode is on and red when it is off.
		BufferedImage img = Textures.getGraphicalTextFromSprite(-2, "press [R] on object to edit scripts", Color.WHITE);
		g2.drawImage(img, 200, 110, null);
		
		img = Textures.getGraphicalTextFromSprite(-2, "press [Q] to clean command", Color.WHITE);
		g2.drawImage(img, 200, 130, null);
		if(blocksSelection)
			img = Textures.getGraphicalTextFromSprite(-2, "blocks select " + blocksSelection + " [F4]", Color.GREEN);
		else 
			img = Textures.getGraphicalTextFromSprite(-2, "blocks select " + blocksSelection + " [F4]", Color.RED);
		g2.drawImage(img, 200, 150, null);
		img = Textures.getGraphicalTextFromSprite(-2, "press [SPACE] to apply texture", Color.WHITE);
	    g2.drawImage(img, 200, 170, null);
	    img = Textures.getGraphicalTextFromSprite(-2, "press [E] to show textures", Color.WHITE);
	    g2.drawImage(img, 200, 190, null);
	    img = Textures.getGraphicalTextFromSprite(-2, "press [X] and [Z] show tex counts and object counts", Color.WHITE);
	    g2.drawImage(img, 200, 210, null);
	    img = Textures.getGraphicalTextFromSprite(-2, "press [C] to add actual Obj", Color.WHITE);
	    g2.drawImage(img, 200, 230, null);
	    img = Textures.getGraphicalTextFromSprite(-2, "press [T] and [O] to get Texture and Obj from layer", Color.WHITE);
	    g2.drawImage(img, 200, 250, null);
		if(!command.isEmpty()) {
			String cmds[] = command.split("\\s+");
			if(cmds[0].equals("block")) { 
				g2.setColor(Color.RED);
				// The brush circle is centred on the cursor, with radius as its diameter.
				g2.drawOval(mousePosition.x -radius/2, mousePosition.y -radius/2, radius, radius);
				g2.drawString(command, mousePosition.x, mousePosition.y);
			}
			if(cmds[0].equals("texture")) {
				// The texture preview is centred on the cursor; if the image is not found, the
				// command text is shown in red instead.
				BufferedImage tex = Textures.getTexture(Integer.parseInt(cmds[1]));
				if(tex != null)
					g2.drawImage(tex, mousePosition.x - tex.getWidth()/2, mousePosition.y - tex.getHeight()/2, null);
				else {
					g2.setColor(Color.RED);
					g2.drawString(command, mousePosition.x, mousePosition.y);
				}
			}
			if(cmds[0].equals("player_start")) {
				g2.drawRect(mousePosition.x - 17, mousePosition.y - 46, 34, 98);
			}
			if(cmds[0].equals("obj") && object != null) {
				// Moves the preview object to the cursor's world position and recomputes its
				// centred box before painting it with the window offset.
				object.position = new Point(mousePosition.x + Global.SCREEN.window.x, mousePosition.y + Global.SCREEN.window.y);
				object.box = new Rectangle(object.position.x - object.width / 2, object.position.y - object.height / 2, object.width, object.height);
				object.paint(g2, Global.SCREEN.window.x, Global.SCREEN.window.y);
			}
		}
		if(blocksSelection) {
			if(mousePressed) {
				g2.setColor(new Color(0, 0, 200, 150));
				g2.fillRect(dragBox.x, dragBox.y, dragBox.width, dragBox.height);
			}
			for (Block b: selectedBlocks) {
				g2.setColor(new Color(0, 0, 200, 150));
				// Selected blocks are stored by world centre, so each is shifted back to screen
				// space and drawn as a full block square.
				g2.fillRect(b.position.x - Ground.blockSize/2 - Global.SCREEN.window.x, b.position.y - Ground.blockSize/2 - Global.SCREEN.window.y, Ground.blockSize, Ground.blockSize); 
			}
		}
		if(room != null) {
			room.paint(g2, mousePosition);
		}
		if(command.isEmpty()) {
			// With no tool active, the overlay shows world coordinates in brackets and screen
			// coordinates in parentheses, next to the cursor.
			Point p = new Point(mousePosition.x + Global.SCREEN.window.x, mousePosition.y + Global.SCREEN.window.y);
			g2.setColor(Color.WHITE);
			g2.drawString("[" + p.x + "," + p.y + "](" + mousePosition.x + "," + mousePosition.y + ")", mousePosition.x + 30, mousePosition.y + 30);	
		}
	}

	@Override
	public void processCommand() {
		// Only "obj" commands act here: a preview object named by cmds[1] is created at the
		// cursor's world position.
		Point p = new Point(mousePosition.x + Global.SCREEN.window.x, mousePosition.y + Global.SCREEN.window.y);
		String cmds[] = command.split("\\s+");
		if(cmds[0].equals("obj")) {
			object = Objs.getObj(cmds[1], p);
		}
	}

}
