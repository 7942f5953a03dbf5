package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.security.Permission;

import org.junit.jupiter.api.Test;

/**
 * CREDITS runs the credits and comes back to the main menu; EXIT saves hom.cfg and ends the
 * program (System.exit is caught here so the test JVM lives on).
 */
public class CreditsExitTest {

	@Test
	@SuppressWarnings("removal")
	public void creditsReturnToTheMenuAndExitSavesTheSettings() throws Exception {
		startGame("PORT_LOCAL " + freePort());
		click("MenuMain", "CREDITS");
		assertTrue(Global.SCREEN.GUIs.containsKey("MenuCredits"));
		waitFor(30, () -> Global.SCREEN.GUIs.containsKey("MenuMain") && !Global.SCREEN.GUIs.containsKey("MenuCredits"));

		assertTrue(workFile("hom.cfg").delete());
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertThrows(SecurityException.class, () -> click("MenuMain", "EXIT"));
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(FileSystem.loadLinesFromTextFile("hom.cfg").contains("NICK tester"));
	}
}
