package hom;

import static hom.GameTestSupport.*;

import hom.guis.MultiplayerLocalClientMenu;

import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A LAN host that stops offering before any client came: back to the main menu, and PORT_LOCAL (TCP and UDP)
 * is free for the next game. A client that found the host before and then connects gets the main menu and an
 * info box.
 */
class WaitingScreenStopOfferTest {

	@Test
	void stopOfferReturnsToMenuAndFreesThePort() throws Exception {
		startGame("PORT_LOCAL " + freePort());
		click("MenuMain", "SERVER");
		click("ServerMenu", "offer");
		SwingUtilities.invokeAndWait(() -> Global.SCREEN.GUIs.put("ClientMenu", new MultiplayerLocalClientMenu(400, 400, "ClientMenu")));
		GUI clientMenu = Global.SCREEN.GUIs.get("ClientMenu");
		waitFor(10, () -> clientMenu.buttons.containsKey("connection_0"));
		SwingUtilities.invokeAndWait(() -> Global.SCREEN.GUIs.remove("ClientMenu"));
		click("waiting_screen", "stopOffering");
		waitFor(10, () -> Global.SCREEN.GUIs.containsKey("MenuMain"));
		waitFor(10, () -> {
			try (ServerSocket tcp = new ServerSocket(Global.PORT_LOCAL); DatagramSocket udp = new DatagramSocket(Global.PORT_LOCAL)) {
				return true;
			} catch (Exception e) {
				return false;
			}
		});

		SwingUtilities.invokeAndWait(() -> Global.SCREEN.GUIs.put("ClientMenu", clientMenu));
		click("ClientMenu", "connection_0");
		waitFor(10, () -> onEventThread(() -> Global.SCREEN.GUIs.keySet().equals(Set.of("Info", "MenuMain"))));
	}
}
