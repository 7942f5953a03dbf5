/*
 * Changes every setting in the options menu through its buttons in one pass. It starts with
 * lights, sound and music on, and with music volume 25. It then checks the Global values, renames
 * the player through the input menu, changes the resolution, and finally checks that BACK wrote
 * each new value into hom.cfg.
 */
package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * The options menu changes lights, sounds, music and their volumes, weapon range, the name
 * and the resolution at once; BACK keeps them in hom.cfg and returns to the main menu.
 */
public class OptionsTest {

	@Test
	public void optionsApplyAndPersistInHomCfg() throws Exception {
		// Starting these options as on makes each toggle click turn them off.
		startGame("PORT_LOCAL " + freePort(), "SOUND_ENABLED true", "MUSIC_ENABLED true", "SMOOTH_LIGHT true", "MUSIC_VOL 25");
		click("MenuMain", "OPTIONS");
		for (String b : new String[] {"smooth", "sounds", "music", "weapon_range", "music_vol_slider", "sound_vol_slider"}) {
			click("MenuOptions", b);
		}
		// One click each turns the three options off and weapon range on; a slider click lands at
		// its centre, which the test expects to give music 50 (from 25) and sound 1.0.
		assertFalse(Global.SMOOTH_LIGHT || Global.SOUND_ENABLED || Global.MUSIC_ENABLED);
		assertTrue(Global.SHOW_WEAPON_RANGE);
		assertEquals(50, Global.MUSIC_VOL);
		assertEquals(1f, Global.SOUND_VOL);

		click("MenuOptions", "nick");
		waitFor(5, () -> Global.SCREEN.GUIs.containsKey("InputMenu"));
		// Six backspaces clear the six letters of the default nick "tester" before "Neo" is typed.
		for (int i = 0; i < 6; i++) {
			press(KeyEvent.VK_BACK_SPACE, '\b');
		}
		type("Neo");
		press(KeyEvent.VK_ENTER, '\n');
		waitFor(5, () -> !Global.SCREEN.GUIs.containsKey("InputMenu"));
		waitFor(5, () -> Global.SCREEN.GUIs.get("MenuOptions").active);

		// Clicking "<" selects another resolution and "change" applies it, so the window's content
		// pane must take the new width.
		click("MenuOptions", "<");
		click("MenuOptions", "change");
		assertEquals(Global.RESOLUTION_WIDTH, Global.APPLICATION.getContentPane().getWidth());
		GUI options = Global.SCREEN.GUIs.get("MenuOptions");
		// The menu is re-centred after the resize; the wait lasts until its top edge matches the
		// new height's centre.
		waitFor(5, () -> options.box.y == Global.RESOLUTION_HEIGHT / 2 - options.box.height / 2);
		click("MenuOptions", "BACK");
		assertTrue(Global.SCREEN.GUIs.containsKey("MenuMain"));
		ArrayList<String> cfg = FileSystem.loadLinesFromTextFile("hom.cfg");
		for (String line : new String[] {"NICK Neo", "SMOOTH_LIGHT false", "SOUND_ENABLED false", "MUSIC_ENABLED false",
				"SHOW_WEAPON_RANGE true", "MUSIC_VOL 50", "SOUND_VOL 1.0",
				"RESOLUTION " + Global.RESOLUTION_WIDTH + " " + Global.RESOLUTION_HEIGHT}) {
			// The failure message prints the whole cfg so a missing line can be seen next to what
			// was written.
			assertTrue(cfg.contains(line), line + " in " + cfg);
		}
	}
}
