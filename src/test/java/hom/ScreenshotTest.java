package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/**
 * F11 during play writes a PNG of the screen into the working directory, shows "Screen was
 * saved..." for a moment and the game goes on.
 */
public class ScreenshotTest {

	@Test
	public void f11WritesAPngAndPlayGoesOn() throws Exception {
		startGame("PORT_LOCAL " + freePort());
		Global.startNewGame("/data/maps/ch01_map01_start.map");
		waitForPlay("ch01_map01_start.map");

		press(KeyEvent.VK_F11, KeyEvent.CHAR_UNDEFINED);
		assertTrue(Global.SCREEN.GUIs.containsKey("Info") && Global.PAUSE);
		File[] shots = workFile("").listFiles((d, n) -> n.startsWith(Global.APP_TITLE + "_") && n.endsWith(".png"));
		assertEquals(1, shots.length);
		assertEquals(Global.RESOLUTION_WIDTH, ImageIO.read(shots[0]).getWidth());
		waitFor(5, () -> !Global.SCREEN.GUIs.containsKey("Info") && !Global.PAUSE);
	}
}
