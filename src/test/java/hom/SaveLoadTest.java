package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Save (F5: new slot named through InputMenu, replacing a slot through DialogMenu) and load
 * (F7): the saved map, position, score and difficulty come back. A save without a date line is
 * listed after the dated ones.
 */
public class SaveLoadTest {

	static final String MAP = "ch01_map01_start.map";

	@Test
	public void savedSlotBringsBackPositionScoreAndDifficulty() throws Exception {
		startGame("PORT_LOCAL " + freePort());
		Global.startNewGame("/data/maps/" + MAP);
		Obj body = waitForPlay(MAP);
		hold(KeyEvent.VK_D, 600);
		body.applyScript("score 40");
		waitFor(5, () -> Global.SCORE == 40);

		press(KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED);
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("MenuSaveGame"));
		click("MenuSaveGame", "SAVE_NEW_GAME");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("InputMenu"));
		type("slot1");
		press(KeyEvent.VK_ENTER, '\n');
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("Info") && !Global.PAUSE);
		for (String f : new String[] {"hom.sav", "preview.png", MAP}) {
			assertTrue(workFile("data/save/slot1/" + f).exists(), f);
		}

		// replace the slot: the position saved now is the one to come back
		waitFor(5, () -> body.position.x > 0 && !body.falling);
		int savedX = body.position.x;
		long firstSave = workFile("data/save/slot1/hom.sav").lastModified();
		press(KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED);
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("MenuSaveGame"));
		click("MenuSaveGame", "saved0");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("DialogMenu"));
		click("DialogMenu", "YES");
		waitFor(5, () -> workFile("data/save/slot1/hom.sav").lastModified() > firstSave);

		hold(KeyEvent.VK_A, 600);
		body.applyScript("score 90");
		Global.DIFFICULTY = 2;
		waitFor(5, () -> Global.SCORE == 90 && body.position.x < savedX - 10);

		workFile("data/save/old").mkdirs();
		List<String> lines = FileSystem.loadLinesFromTextFile("data/save/slot1/hom.sav");
		lines.removeIf(l -> l.startsWith("date"));
		FileSystem.saveStringsAsTextFile("data/save/old/hom.sav", lines);

		press(KeyEvent.VK_F7, KeyEvent.CHAR_UNDEFINED);
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("MenuLoadGame"));
		assertEquals("old", Global.SCREEN.GUIs.get("MenuLoadGame").buttons.get("saved1").text);
		click("MenuLoadGame", "saved0");
		Obj loaded = waitForPlay(MAP);
		assertNotSame(body, loaded);
		assertEquals(savedX, loaded.position.x, 2);
		assertEquals(1f, Global.DIFFICULTY);
		waitFor(5, () -> Global.SCORE == 40);
	}
}
