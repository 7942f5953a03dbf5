package hom;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Starts the program as a user does (HOM.main, windowed, under Xvfb) and drives it through its own
 * controls. One program a JVM: surefire forks a JVM for every test class.
 */
public class GameTestSupport implements BeforeAllCallback {

	/**
	 * Registered for every test class (META-INF/services, autodetection on): each class starts
	 * without what an earlier one wrote into the working directory (settings, saves, temp maps).
	 */
	@Override
	public void beforeAll(ExtensionContext context) {
		File dir = new File(System.getProperty("user.dir"));
		FileSystem.deleteFolderContent(new File(dir, "data").getPath());
		for (File f : dir.listFiles()) {
			if (f.getName().matches("hom\\.cfg|log\\.txt|error\\.log|.*\\.(png|hai|hnn)")) {
				f.delete();
			}
		}
	}

	/** Writes hom.cfg (windowed, dev mode keeps stderr, NICK tester unless a NICK line is given, the extra lines), starts HOM.main and waits for the main menu. */
	public static void startGame(String... cfgLines) {
		ArrayList<String> cfg = new ArrayList<>(Arrays.asList("FULLSCREEN false", "DEV_MODE true", "RESOLUTION 1280 720"));
		cfg.addAll(Arrays.asList(cfgLines));
		if (cfg.stream().noneMatch(l -> l.startsWith("NICK"))) {
			cfg.add("NICK tester");
		}
		FileSystem.saveStringsAsTextFile(System.getProperty("user.dir") + "/hom.cfg", cfg);
		Thread t = new Thread(() -> HOM.main(new String[0]));
		t.setDaemon(true);
		t.start();
		waitFor(120, () -> Global.SCREEN != null && Global.SCREEN.GUIs.containsKey("MenuMain") && !Global.LOADING);
	}

	/** A free TCP port on this machine. */
	public static int freePort() throws Exception {
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * Clicks the button at its centre on screen, on the event thread as the mouse listener does,
	 * once a user could see it: a ButtonIcon is hit-tested on the image it last painted.
	 */
	public static void click(String guiKey, String buttonKey) {
		waitFor(10, () -> {
			GUI gui = Global.SCREEN.GUIs.get(guiKey);
			Button b = gui == null ? null : gui.buttons.get(buttonKey);
			return b != null && (!(b instanceof ButtonIcon) || ((ButtonIcon) b).buttImage != null);
		});
		GUI gui = Global.SCREEN.GUIs.get(guiKey);
		Button b = gui.buttons.get(buttonKey);
		try {
			SwingUtilities.invokeAndWait(() -> Global.SCREEN.controls.mouseClickLeft(
					new Point(gui.box.x + b.box.x + b.box.width / 2, gui.box.y + b.box.y + b.box.height / 2)));
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new AssertionError(e.getCause());
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Presses and releases a key as the key listener does. */
	public static void press(int keyCode, char keyChar) {
		long now = System.currentTimeMillis();
		Global.SCREEN.controls.keyEventPressed(new KeyEvent(Global.APPLICATION, KeyEvent.KEY_PRESSED, now, 0, keyCode, keyChar));
		Global.SCREEN.controls.keyEventReleased(new KeyEvent(Global.APPLICATION, KeyEvent.KEY_RELEASED, now, 0, keyCode, keyChar));
	}

	/** Holds a key down for ms milliseconds, as a user does to walk. */
	public static void hold(int keyCode, int ms) throws InterruptedException {
		Global.SCREEN.controls.keyEventPressed(new KeyEvent(Global.APPLICATION, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		Thread.sleep(ms);
		Global.SCREEN.controls.keyEventReleased(new KeyEvent(Global.APPLICATION, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/** Waits until a single-player map runs (player placed, not paused, its fade-in over, no menu) and returns the player's body. */
	public static Obj waitForPlay(String mapName) {
		boolean[] fadeIn = {false};
		waitFor(60, () -> {
			Player p = Global.WORLD.getPlayerByID(Global.SCREEN.playerID);
			boolean fading = Global.SCREEN.effects.containsKey("fade");
			// the fade-in of this map, seen whether or not the game was un-paused yet
			fadeIn[0] = Global.WORLD.getMapName().equals(mapName) && (fadeIn[0] || fading);
			return fadeIn[0] && !fading && !Global.GAME_OVER && !Global.PAUSE && p != null && p.PLAYER != null && Global.SCREEN.GUIs.isEmpty();
		});
		return Global.WORLD.getPlayerByID(Global.SCREEN.playerID).PLAYER;
	}

	/** Types the text (letters, digits, spaces) key by key. */
	public static void type(String text) {
		for (char c : text.toCharArray()) {
			press(KeyEvent.getExtendedKeyCodeForChar(c), c);
		}
	}

	/** Evaluates the condition on the event thread, where paint changes the screen's lists. */
	public static boolean onEventThread(BooleanSupplier condition) {
		boolean[] result = {false};
		try {
			SwingUtilities.invokeAndWait(() -> result[0] = condition.getAsBoolean());
		} catch (InvocationTargetException | InterruptedException e) {
			throw new AssertionError(e);
		}
		return result[0];
	}

	/** Waits up to seconds for the condition; fails the test if it never holds. */
	public static void waitFor(int seconds, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in " + seconds + " s; GUIs: "
						+ (Global.SCREEN == null ? "-" : Global.SCREEN.GUIs.keySet()));
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public static File workFile(String name) {
		return new File(System.getProperty("user.dir"), name);
	}
}
