/*
 * Drives one editor session in a fixed order. A brushed floor, a player start, a light object and
 * textures are saved and reloaded. The light's script is then built and edited in the scripts
 * panel, a stored room is placed, and two rooms are joined by generateMap. Finally the editor is
 * left and the saved map is played. ed and mapFile are set once in openEditor; each test works on
 * the map the previous one left, so @Order fixes the run order.
 */
package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import hom.controls.ControlsEditor;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * One editor session driven through its panels, mouse and keys. The file dialogs
 * (F5/F7/store room/OPEN MAP) are the only steps replaced, by the World call each makes with the path.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class EditorTest {

	/**
	 * These are the editor's controls, taken from Global.SCREEN.controls once the editor is up,
	 * and driven directly by every test.
	 */
	static ControlsEditor ed;
	static String mapFile;

	@BeforeAll
	static void openEditor() throws Exception {
		startGame("PORT_LOCAL " + freePort(), "PORT_GLOBAL " + freePort());
		click("MenuMain", "EDITOR");
		// The wait lasts until the view offset and the rooms panel reach these positions, so later
		// screen-space clicks land where the tests expect.
		waitFor(10, () -> Global.EDIT_MODE && Global.SCREEN.window.x == -640 && Global.SCREEN.GUIs.get("PanelEditorRooms").box.x == 210);
		ed = (ControlsEditor) Global.SCREEN.controls;
		mapFile = workFile("edited.map").getPath();
	}

	/** Moves the mouse to the world position and left-clicks there. */
	static void clickAt(int x, int y) {
		// World positions become screen positions by subtracting the view offset. With window.x at
		// -640, world x 0 is screen x 640.
		Point p = new Point(x - Global.SCREEN.window.x, y - Global.SCREEN.window.y);
		ed.mouseMoved(p);
		ed.mouseClickLeft(p);
		ed.mouseReleasedLeft(p);
	}

	static int blocks() {
		return Global.WORLD.ground.blocksPositionMap.size();
	}

	@Test
	@Order(1)
	void brushStartObjectTextureSurviveQuickSaveAndLoad() {
		click("PanelEditorBlocks", "Solid");
		// The loop goes from -200 to 200 in steps of 20, which is 21 clicks, hence at least 21
		// blocks.
		for (int x = -200; x <= 200; x += 20) {
			clickAt(x, 100);
		}
		assertTrue(blocks() >= 21);
		// Holding ctrl on an existing block takes it away. The reload below expects no block at
		// (200, 100).
		ed.ctrlOn = true;
		clickAt(200, 100);
		ed.ctrlOn = false;
		click("PanelEditorMisc", "player_start");
		clickAt(0, 20);
		ed.command = "obj LightBulp"; // what the objects panel's class button sets
		ed.processCommand();
		// The light is expected at (110, 100) after this click at (100, 100) and the right arrow
		// press.
		clickAt(100, 100);
		press(KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
		click("PanelEditorTextures", "set_texture");
		clickAt(-100, 60);
		Global.WORLD.saveMap(mapFile); // F5 after its dialog
		clickAt(-100, 40);
		// A second texture goes on before F6 saves again to the same file, so the reloaded map
		// holds two textures.
		press(KeyEvent.VK_F6, KeyEvent.CHAR_UNDEFINED);
		int savedBlocks = blocks();

		click("PanelEditorRooms", "claenMap");
		// Clearing the map first means the block count after loading comes only from the file.
		assertEquals(0, blocks());
		Global.WORLD.loadMap(mapFile, null); // F7 after its dialog
		assertEquals(savedBlocks, blocks());
		assertNull(Global.WORLD.ground.getBlockByPos(new Point(200, 100)));
		assertEquals(Arrays.asList(new Point(0, 20)), Global.WORLD.playerStartingPos);
		assertEquals(2, Global.WORLD.textures.size());
		Obj light = Global.WORLD.getObjects().iterator().next();
		assertEquals("LightBulp", light.getName());
		assertEquals(new Point(110, 100), light.position);
	}

	@Test
	@Order(2)
	void scriptsPanelSavesTheObjectsScript() {
		Obj light = Global.WORLD.getObjects().iterator().next();
		ed.mouseMoved(new Point(light.position.x - Global.SCREEN.window.x, light.position.y - Global.SCREEN.window.y));
		press(KeyEvent.VK_R, 'r');
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("PanelEditorScripts") && Global.SCREEN.GUIs.get("PanelEditorScripts").box.x == 190);
		click("PanelEditorScripts", "action_create");
		click("PanelEditorScripts", "new_scr");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("InputMenu"));
		type("this>energy 50");
		press(KeyEvent.VK_ENTER, '\n');
		// A script is the action tag, then "@", then its rows.
		waitFor(5, () -> "&create@this>energy 50".equals(light.script));

		// a second row, then the first one edited and the second deleted
		click("PanelEditorScripts", "new_scr");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("InputMenu"));
		type("this>energy 60");
		click("InputMenu", "INSERT"); // Enter would go to the "saved" box still shown
		waitFor(5, () -> "&create@this>energy 50;this>energy 60".equals(light.script));
		click("PanelEditorScripts", "subscript_1");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("InputMenu"));
		press(KeyEvent.VK_BACK_SPACE, '\b');
		type("7");
		click("InputMenu", "INSERT");
		// After an edit the script is written with a ";" after each row.
		waitFor(5, () -> "&create@this>energy 57;this>energy 60;".equals(light.script));
		click("PanelEditorScripts", "subsopt_2_delete");
		assertEquals("&create@this>energy 57;", light.script);
		assertEquals("this>energy 57", Global.SCREEN.GUIs.get("PanelEditorScripts").buttons.get("subscript_1").text);

		click("PanelEditorScripts", "subsopt_1_up"); // changes nothing yet marks the panel changed
		click("PanelEditorScripts", "close");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("DialogMenu") && Global.SCREEN.GUIs.get("DialogMenu").box.x > 0);
		click("DialogMenu", "YES");
		waitFor(5, () -> !Global.SCREEN.GUIs.containsKey("PanelEditorScripts"));
		press(KeyEvent.VK_F6, KeyEvent.CHAR_UNDEFINED);
		// In the map file the object line starts with its name and position, and the script
		// follows the "*".
		assertTrue(FileSystem.loadLinesFromTextFile(mapFile).stream().anyMatch(l -> l.startsWith("+LightBulp_110_100_") && l.endsWith("*&create@this>energy 57;")));

		// answered no, the panel closes unsaved; it takes no clicks while the question is up
		press(KeyEvent.VK_R, 'r');
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("PanelEditorScripts") && Global.SCREEN.GUIs.get("PanelEditorScripts").box.x == 190);
		click("PanelEditorScripts", "action_create");
		click("PanelEditorScripts", "subsopt_1_up");
		click("PanelEditorScripts", "close");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("DialogMenu") && !Global.SCREEN.GUIs.get("PanelEditorScripts").active);
		click("DialogMenu", "NO");
		waitFor(5, () -> !Global.SCREEN.GUIs.containsKey("PanelEditorScripts"));
	}

	@Test
	@Order(3)
	void storedRoomIsSetWhereClicked() {
		// store room writes the F4 selection so (its dialog gives the path)
		ArrayList<String> room = Global.WORLD.saveBlocksObjAndTextures(new ArrayList<>(),
				Global.WORLD.ground.getDirectlyBlocksInRectangle(new Rectangle(-195, 95, 80, 10)), false);
		FileSystem.makeDirectory(workFile("data/rooms").getPath());
		FileSystem.saveStringsAsTextFile(workFile("data/rooms/floor.rom").getPath(), room);
		int before = blocks();
		ed.setRoomBox("data/rooms/floor.rom"); // "set room" on that file
		clickAt(-200, -200);
		assertEquals(before + 5, blocks());
		assertTrue(ed.mapChanged);

		// a room that is not symmetric is outlined on the cells its click fills
		FileSystem.saveStringsAsTextFile(workFile("data/rooms/corner.rom").getPath(), Arrays.asList("=Solid_0_0*", "=Solid_20_0*", "=Solid_0_20*"));
		// The room is painted as a preview at the mouse point before the same point is used to
		// place it. Each newly placed block must then have some green in the preview 10 pixels up
		// and left of its screen position.
		Room corner = new Room("data/rooms/corner.rom");
		BufferedImage preview = new BufferedImage(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT, BufferedImage.TYPE_INT_RGB);
		Point mouse = new Point(400, 200);
		corner.paint(preview.createGraphics(), mouse);
		ArrayList<Block> old = new ArrayList<>(Global.WORLD.ground.blocksPositionMap.values());
		corner.putRoomToMapEditor(mouse);
		for (Block b : Global.WORLD.ground.blocksPositionMap.values()) {
			if (!old.contains(b)) {
				Color c = new Color(preview.getRGB(b.position.x - Global.SCREEN.window.x - 10, b.position.y - Global.SCREEN.window.y - 10));
				assertTrue(c.getGreen() > 0, "no outline at " + b.position);
			}
		}
	}

	@Test
	@Order(4)
	void generateMapJoinsTwoRoomsOnTheirJoints() {
		// Emptying data/rooms leaves generateMap only the two rooms written below.
		FileSystem.deleteFolderContent(workFile("data/rooms").getPath());
		FileSystem.saveStringsAsTextFile(workFile("data/rooms/a.rom").getPath(), Arrays.asList(
				"=Solid_0_0*", "=Solid_20_0*", "=Solid_40_0*", "=Solid_60_0*", "=Solid_80_0*", "+MapJoint_100_0*&create@door 0"));
		FileSystem.saveStringsAsTextFile(workFile("data/rooms/b.rom").getPath(), Arrays.asList(
				"=Solid_0_0*", "=Solid_20_0*", "=Solid_40_0*", "+MapJoint_-20_0*&create@door 1"));
		click("PanelEditorRooms", "generateMap");
		assertEquals(8, blocks());
		assertEquals(2, Global.WORLD.getObjectsSize());
		assertNotNull(Global.WORLD.ground.getBlockByPos(new Point(0, 0)));
		assertNotNull(Global.WORLD.ground.getBlockByPos(new Point(180, 0)));

		GUI minimap = Global.SCREEN.GUIs.get("PanelEditorMinimap");
		// Waiting for UPDATEMINIMAP to clear lets the minimap finish updating before it is
		// clicked.
		waitFor(5, () -> !Global.UPDATEMINIMAP);
		Global.SCREEN.controls.mouseClickLeft(new Point(minimap.box.x + 190, minimap.box.y + 5)); // near its right end
		assertTrue(Global.SCREEN.editorScreenCentre.x > 150, "view recentred: " + Global.SCREEN.editorScreenCentre);
	}

	@Test
	@Order(5)
	void escAsksThenLeavesAndTheSavedMapPlays() throws Exception {
		press(KeyEvent.VK_ESCAPE, (char) 27);
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("DialogMenu") && Global.SCREEN.GUIs.get("DialogMenu").box.x > 0);
		click("DialogMenu", "YES");
		waitFor(5, () -> !Global.EDIT_MODE && Global.SCREEN.GUIs.containsKey("MenuMain"));

		// Loading returns true on success, and the map written in the first test must start a
		// game.
		assertTrue(Global.WORLD.loadGame(mapFile)); // OPEN MAP with the chosen file
		Obj unit = waitForPlay("edited.map");
		// After two seconds of play the unit must still have energy and stand above the floor row
		// at y 100.
		Thread.sleep(2000);
		assertTrue(unit.energy > 0);
		assertTrue(unit.position.y < 100, "stands on the floor: " + unit.position);
	}
}
