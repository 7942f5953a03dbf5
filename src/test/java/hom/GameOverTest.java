package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Death in single player opens MenuGameOver with LAST AUTOSAVE (the map as entered), LOAD
 * GAME and QUIT TO MAIN MENU.
 */
public class GameOverTest {

	static final String MAP = "ch01_map01_start.map";

	static void die(Obj body) {
		body.applyScript("damage 100000");
		waitFor(20, () -> Global.SCREEN.GUIs.containsKey("MenuGameOver") && Global.PAUSE);
	}

	@Test
	public void deathOffersAutosaveLoadAndQuit() throws Exception {
		startGame("PORT_LOCAL " + freePort());
		Global.startNewGame("/data/maps/" + MAP);
		Obj body = waitForPlay(MAP);

		die(body);
		click("MenuGameOver", "AUTOSAVE");
		Obj again = waitForPlay(MAP);
		assertFalse(again.dead);
		assertTrue(again.energy > 0);

		die(again);
		click("MenuGameOver", "LOADGAME");
		assertTrue(Global.SCREEN.GUIs.containsKey("MenuLoadGame"));
		click("MenuLoadGame", "BACK");
		click("MenuGame", "MAIN");
		assertTrue(Global.GAME_OVER);
		assertTrue(Global.SCREEN.GUIs.containsKey("MenuMain"));
	}
}
