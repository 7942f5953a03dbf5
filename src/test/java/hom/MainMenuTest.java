package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/**
 * The window opens, StartScreen loads everything and the main menu appears; on the first
 * start the name is asked for; a button click works (with sound on, through the sound card).
 */
public class MainMenuTest {

	@Test
	public void firstStartAsksTheNameThenTheMenuAnswersClicks() {
		startGame("NICK", "SOUND_ENABLED true");
		assertTrue(Global.INITIALIZED);
		assertTrue(workFile("hom.cfg").exists());

		waitFor(10, () -> Global.SCREEN.GUIs.containsKey("InputMenu"));
		type("Ann");
		press(KeyEvent.VK_ENTER, '\n');
		waitFor(10, () -> !Global.SCREEN.GUIs.containsKey("InputMenu"));
		assertEquals("Ann", Global.NICK.toString());

		waitFor(10, () -> Global.SCREEN.GUIs.get("MenuMain").active);
		click("MenuMain", "HELP");
		waitFor(10, () -> Global.SCREEN.GUIs.containsKey("Help"));
	}
}
