package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import hom.LAN.ObjectSocket;
import hom.LAN.events.CmdSendCommand;
import hom.LAN.packets.MapData;
import hom.LAN.packets.PlayerCommands;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * LAN host through its menus (advanced settings, slots, PC slot, offer) with a remote client that connects as the CONNECT
 * button does, then the match features on the host: bot, chat, stats, radar, frag limit and results.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LanMatchTest {

	static ObjectSocket remote;
	static final ArrayList<Object> received = new ArrayList<>();

	/** One frame of the remote client: its commands out, one object in. */
	static void frame(CmdSendCommand cmd) throws Exception {
		PlayerCommands pc = new PlayerCommands(1280, 720, 0);
		if (cmd != null) pc.transferCommands(new LinkedList<>(List.of(cmd)));
		remote.send(pc);
		received.add(remote.inQueue.take());
	}

	@BeforeAll
	static void hostOffersAndRemoteJoins() throws Exception {
		startGame("PORT_LOCAL " + freePort(), "MUTIPLAYER_FRAG_LIMIT 5");
		click("MenuMain", "SERVER");
		click("ServerMenu", "advanced_settings");
		click("AdvancedSettings", "ItemMedkit");
		click("AdvancedSettings", "BACK");
		click("ServerMenu", "add_player");
		click("ServerMenu", "Player_2");
		click("ServerMenu", "offer");
		assertTrue(Global.SCREEN.GUIs.containsKey("waiting_screen"));

		remote = new ObjectSocket("127.0.0.1", Global.PORT_LOCAL);
		remote.send("MULTI_PLAYER 0");
		// the remote's frames until the host starts the match
		do {
			frame(null);
		} while (!(received.get(received.size() - 1) instanceof PlayersInfo) && received.size() < 500);
	}

	@Test
	@Order(1)
	void matchStartsOnHostAndRemote() {
		assertTrue(received.get(0) instanceof MapData);
		assertTrue(((PlayersInfo) received.get(received.size() - 1)).lan_started);
		waitFor(10, () -> !Global.PAUSE && !Global.SCREEN.GUIs.containsKey("waiting_screen"));
		assertEquals(3, Global.WORLD.getPlayersSize());
		assertEquals(1, Global.SCREEN.playerID);
		// the advanced settings barred the medkit: it turns into a coin
		assertEquals("ItemCoin", Objs.getObj("ItemMedkit", new Point(100, 100)).getName());
	}

	@Test
	@Order(2)
	void pcSlotPlaysAsBot() {
		Player bot = Global.WORLD.getPlayerByID(2);
		assertTrue(bot.AUTOMAT);
		Point start = new Point(bot.PLAYER.position);
		waitFor(20, () -> !bot.PLAYER.position.equals(start));
	}

	@Test
	@Order(3)
	void chatStatsAndRadarOnTheHost() throws Exception {
		frame(new CmdSendCommand("message 0 hi_host"));
		waitFor(10, () -> onEventThread(() -> Global.SCREEN.messages.stream().anyMatch(m -> m.getEffectParams().contains("hi_host"))));

		press(KeyEvent.VK_U, 'u');
		waitFor(10, () -> Global.SCREEN.GUIs.containsKey("Info"));

		Global.WORLD.getPlayerByID(1).PLAYER.getInventory().addItem("ItemRadar");
		press(KeyEvent.VK_H, 'h');
		waitFor(10, () -> Global.SCREEN.GUIs.containsKey("Radar"));
	}

	@Test
	@Order(4)
	void fragLimitEndsWithResultsThenBackToMenu() throws Exception {
		Global.WORLD.getPlayerByID(0).frags = 5;
		waitFor(20, () -> Global.SCREEN.GUIs.containsKey("MenuMultiResults"));
		assertTrue(Global.GAME_OVER);
		click("MenuMultiResults", "BACK");
		waitFor(10, () -> Global.SCREEN.GUIs.containsKey("MenuMain"));
	}
}
