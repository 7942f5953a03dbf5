package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Screens a map script opens through an object's "effect" command (server player → screen
 * scripts → Screen.applyEffect): the computer, the outro (back to play, or credits when the game
 * is finished), the demo outro and the credits menu effect, each ending where the game goes on.
 */
public class MapScriptScreensTest {

	static final String MAP = "ch01_map01_start.map";

	static Obj play() {
		Global.startNewGame("/data/maps/" + MAP);
		return waitForPlay(MAP);
	}

	static void backInMainMenu(int seconds) {
		waitFor(seconds, () -> Global.GAME_OVER && Global.SCREEN.GUIs.keySet().equals(java.util.Set.of("MenuMain")));
	}

	@Test
	public void effectsOpenTheirScreensAndReturn() throws Exception {
		startGame("PORT_LOCAL " + freePort());
		Obj body = play();

		body.useScript("this>effect computer -9 1");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("computer") && Global.PAUSE);
		body.useScript("this>effect computer -9 1");
		waitFor(5, () -> !Global.SCREEN.GUIs.containsKey("computer") && !Global.PAUSE);

		body.useScript("this>effect outro false");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("MenuOutro"));
		waitFor(60, () -> !Global.SCREEN.GUIs.containsKey("MenuOutro") && !Global.PAUSE && !Global.GAME_OVER);

		body.useScript("this>effect doutro");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("MenuOutroDemo"));
		backInMainMenu(120);

		play().useScript("this>effect menu 2 2 credits false");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("MenuCredits"));
		backInMainMenu(30);

		play().useScript("this>effect outro true");
		waitFor(60, () -> Global.SCREEN.GUIs.containsKey("MenuCredits"));
		backInMainMenu(30);
	}
}
