/*
 * Drives a started single-player game through its pause screens in one test. F1 opens help and
 * pauses, and a second F1 closes it; Esc opens MenuGame and RESUME unpauses. The test then walks
 * right, quits through OPTIONS, BACK and MAIN, and checks that the progress file and a temp copy
 * of the map were written. CONTINUE_GAME must then bring the player back at the x where they quit.
 */
package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/**
 * The in-game menu (Esc: resume, options, quit to the main menu writing
 * data/temp/progress.sav), help on F1, and CONTINUE on the main menu resuming the quit game.
 */
public class InGameMenuTest {

	static final String MAP = "ch01_map01_start.map";

	@Test
	public void menuPausesAndResumesQuitWritesProgressAndContinueResumesIt() throws Exception {
		startGame("PORT_LOCAL " + freePort());
		Global.startNewGame("/data/maps/" + MAP);
		Obj body = waitForPlay(MAP);

		press(KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED);
		assertTrue(Global.SCREEN.GUIs.containsKey("MenuHelp") && Global.PAUSE);
		// The same key both opens and closes help, and closing it must also lift the pause.
		press(KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED);
		assertFalse(Global.SCREEN.GUIs.containsKey("MenuHelp") || Global.PAUSE);

		press(KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
		assertTrue(Global.SCREEN.GUIs.containsKey("MenuGame") && Global.PAUSE);
		click("MenuGame", "RESUME");
		assertFalse(Global.SCREEN.GUIs.containsKey("MenuGame") || Global.PAUSE);

		// Holding D for 600 ms walks right; the wait for !falling makes sure quitX is read from a
		// body at rest, so the saved position is stable.
		hold(KeyEvent.VK_D, 600);
		waitFor(5, () -> body.position.x > 0 && !body.falling);
		int quitX = body.position.x;
		press(KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
		click("MenuGame", "OPTIONS");
		click("MenuOptions", "BACK");
		click("MenuGame", "MAIN");
		assertTrue(Global.GAME_OVER);
		assertTrue(Global.SCREEN.GUIs.containsKey("MenuMain"));
		// Quitting to the main menu writes the current map's name as a "map <name>" line into
		// progress.sav.
		assertTrue(FileSystem.loadLinesFromTextFile("data/temp/progress.sav").contains("map " + MAP));
		assertTrue(workFile("data/temp/" + MAP).exists());

		click("MenuMain", "CONTINUE_GAME");
		Obj resumed = waitForPlay(MAP);
		// A delta of 2 px allows a small drift between the quit position and the position restored
		// on resume.
		assertEquals(quitX, resumed.position.x, 2);
	}
}
