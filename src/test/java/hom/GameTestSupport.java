package hom;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Starts the program as a user does (HOM.main, windowed, under Xvfb) and drives it through its own
 * controls. One program a JVM: surefire forks a JVM for every test class.
 */
public class GameTestSupport {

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

	/** Clicks the button as the mouse listener does, at the button's centre on screen. */
	public static void click(String guiKey, String buttonKey) {
		GUI gui = Global.SCREEN.GUIs.get(guiKey);
		Button b = gui.buttons.get(buttonKey);
		if (b == null) {
			throw new AssertionError("no button " + buttonKey + " in " + guiKey + ": " + gui.buttons.keySet());
		}
		Global.SCREEN.controls.mouseClickLeft(new Point(gui.box.x + b.box.x + b.box.width / 2, gui.box.y + b.box.y + b.box.height / 2));
	}

	/** Presses and releases a key as the key listener does. */
	public static void press(int keyCode, char keyChar) {
		long now = System.currentTimeMillis();
		Global.SCREEN.controls.keyEventPressed(new KeyEvent(Global.APPLICATION, KeyEvent.KEY_PRESSED, now, 0, keyCode, keyChar));
		Global.SCREEN.controls.keyEventReleased(new KeyEvent(Global.APPLICATION, KeyEvent.KEY_RELEASED, now, 0, keyCode, keyChar));
	}

	/** Types the text (letters, digits, spaces) key by key. */
	public static void type(String text) {
		for (char c : text.toCharArray()) {
			press(KeyEvent.getExtendedKeyCodeForChar(c), c);
		}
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
