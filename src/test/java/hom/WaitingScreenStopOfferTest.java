package hom;

import static hom.GameTestSupport.*;

import java.net.DatagramSocket;
import java.net.ServerSocket;


import org.junit.jupiter.api.Test;

/**
 * A LAN host that stops offering before any client came: back to the main menu, and PORT_LOCAL (TCP and UDP)
 * is free for the next game.
 */
class WaitingScreenStopOfferTest {

	@Test
	void stopOfferReturnsToMenuAndFreesThePort() throws Exception {
		startGame("PORT_LOCAL " + freePort());
		click("MenuMain", "SERVER");
		click("ServerMenu", "offer");
		click("waiting_screen", "stopOffering");
		waitFor(10, () -> Global.SCREEN.GUIs.containsKey("MenuMain"));
		waitFor(10, () -> {
			try (ServerSocket tcp = new ServerSocket(Global.PORT_LOCAL); DatagramSocket udp = new DatagramSocket(Global.PORT_LOCAL)) {
				return true;
			} catch (Exception e) {
				return false;
			}
		});
	}
}
