package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import hom.guis.MultiplayerLocalClientMenu;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * LAN client menu in the host's own program: it gets the waiting host's PlayersInfo over UDP, shows a CONNECT
 * button per slot (only the free one active), and its CONNECT joins the free slot and starts the match.
 */
class LanClientMenuTest {

	@Test
	void clientMenuFindsHostAndConnectJoinsFreeSlot() throws Exception {
		startGame("PORT_LOCAL " + freePort());
		click("MenuMain", "SERVER");
		click("ServerMenu", "offer");
		// the host took slot 1, slot 0 waits for a client

		SwingUtilities.invokeAndWait(() -> Global.SCREEN.GUIs.put("ClientMenu", new MultiplayerLocalClientMenu(400, 400, "ClientMenu")));
		GUI menu = Global.SCREEN.GUIs.get("ClientMenu");
		waitFor(10, () -> menu.buttons.containsKey("connection_1"));
		assertTrue(menu.buttons.get("connection_0").active);
		assertFalse(menu.buttons.get("connection_1").active);
		assertEquals("127.0.0.1", Global.SCREEN.PLAYERS.getIp());
		assertEquals("tester", Global.SCREEN.PLAYERS.getPayerName(1));

		click("ClientMenu", "connection_0");
		waitFor(20, () -> Global.SCREEN.PLAYERS.lan_started && !Global.PAUSE && Global.SCREEN.GUIs.isEmpty());
		assertEquals(0, Global.SCREEN.playerID);
		assertFalse(Global.WORLD.playersInfo.isFree(0));
	}
}
