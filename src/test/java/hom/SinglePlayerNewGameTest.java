package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import hom.objs.humans.Human;

import java.awt.Point;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/**
 * START NEW GAME → difficulty → intro (Enter skips) → the first map through the loading
 * screen and the local server; the player walks, jumps and fires with the keys and the mouse.
 */
public class SinglePlayerNewGameTest {

	@Test
	public void newGameLoadsTheStartMapAndThePlayerMovesJumpsAndFires() throws Exception {
		startGame("PORT_LOCAL " + freePort());
		click("MenuMain", "SINGLE_PLAYER");
		click("MenuDifficulty", "HARD");
		assertEquals(0.5f, Global.DIFFICULTY);
		assertTrue(Global.SCREEN.GUIs.containsKey("MenuIntro"));
		// Enter is ignored until the intro's animations are loaded
		waitFor(20, () -> {
			press(KeyEvent.VK_ENTER, '\n');
			return Global.SCREEN.GUIs.containsKey("loading_screen");
		});

		Obj body = waitForPlay("ch01_map01_start.map");
		assertEquals("Chapter_1", Global.CURRENT_GAME_MAP);
		assertTrue(Global.SINGLEPLAYER);
		waitFor(10, () -> !body.falling);
		Point start = new Point(body.position);

		hold(KeyEvent.VK_D, 600);
		waitFor(5, () -> body.position.x > start.x + 10);

		int floorY = body.position.y;
		Global.SCREEN.controls.keyEventPressed(new KeyEvent(Global.APPLICATION, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_SPACE, ' '));
		waitFor(5, () -> body.position.y < floorY - 10);
		Global.SCREEN.controls.keyEventReleased(new KeyEvent(Global.APPLICATION, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_SPACE, ' '));

		body.applyScript("weapon pistol;ammo slug 5");
		waitFor(5, () -> body.getWeapons().getPrimaryAmmoCount() == 5);
		Point aim = new Point(Global.RESOLUTION_WIDTH - 10, Global.RESOLUTION_HEIGHT / 2);
		Global.SCREEN.controls.mouseClickLeft(aim);
		Thread.sleep(300);
		Global.SCREEN.controls.mouseReleasedLeft(aim);
		waitFor(5, () -> body.getWeapons().getPrimaryAmmoCount() < 5);

		// the dev talk box sends a blank line as a bare "cmd", and a bomber held in the air straight
		// above the player throws (x distance 0); the game goes on
		press(KeyEvent.VK_M, 'm');
		type(" ");
		click("TalkBox", "INSERT");
		waitFor(10, () -> !body.falling);
		Obj bomber = Objs.getObj("EnemyCrazyBomber", new Point(body.position.x, body.position.y - 150));
		bomber.applyScript("gravityOn false;skill stop 1 -1");
		Global.WORLD.addObject(bomber);
		waitFor(20, () -> Global.WORLD.getObjects().stream().anyMatch(o -> o.getName().equals("Bomb")));
		int x = body.position.x;
		hold(KeyEvent.VK_A, 600);
		waitFor(5, () -> body.position.x < x - 10);

		// a captain who dies plays his own death, not the plain soldier's
		Human captain = (Human) Objs.getObj("EnemySoilderCaptain", new Point(body.position.x + 200, body.position.y - 50));
		captain.energy = 0;
		Global.WORLD.addObject(captain);
		waitFor(5, () -> captain.dead);
		assertEquals(210, captain.animID);
	}
}
