/*
 * Runs the program's NET lobby against a LAN_serverInternet started in a background thread on a
 * free global port. A raw ObjectSocket, bob, acts as a second spotter. Ordered tests share the
 * program and bob: first lobby info, chat and reconnecting after a drop, then BACK, then CONNECT
 * with bob joining as a player, and finally bob quitting.
 */
package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import hom.LAN.ObjectSocket;
import hom.LAN.packets.MapData;
import hom.LAN.packets.PlayerCommands;
import hom.LAN.packets.PlayerScreen;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The NET lobby of the program against a LAN_serverInternet (as `hom.HOM server` runs it) on a free port,
 * with a second spotter "bob" that talks to the server the way the lobby does.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InternetLobbyTest {

	/**
	 * The same connection is used by every ordered test, so a test depends on the state the one
	 * before it left.
	 */
	static ObjectSocket bob;

	/** Bob's lobby poll: GET_INFO until the server's answer starts with prefix. */
	static String poll(String prefix) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			bob.send("GET_INFO");
			// Each GET_INFO is paired with exactly one take, so answers stay in step with
			// requests; answers that do not match the prefix are skipped and asked again.
			String s = (String) bob.inQueue.take();
			if (s.startsWith(prefix)) return s;
			Thread.sleep(50);
		}
		throw new AssertionError("no answer " + prefix);
	}

	static boolean message(String text) {
		return onEventThread(() -> Global.SCREEN.messages.stream().anyMatch(m -> m.getEffectParams().contains(text)));
	}

	@BeforeAll
	static void serverAndSpotter() throws Exception {
		// The frag limit of 7 shows up as the last field of the SPOTTERS state line that the first
		// test polls for.
		startGame("PORT_GLOBAL " + freePort(), "IP_GLOBAL 127.0.0.1", "MUTIPLAYER_FRAG_LIMIT 7");
		Thread server = new Thread(() -> {
			// as the server loop of `hom.HOM server` starts a match
			Global.WORLD.loadMap("/data/maps/multiplayer/map01.map", null);
			Global.GAME_OVER = false;
			new LAN_serverInternet(1);
		});
		server.setDaemon(true);
		server.start();
		// Connecting is retried until the server thread has bound the port; bob is set only by the
		// attempt that succeeds.
		waitFor(20, () -> {
			try {
				bob = new ObjectSocket("127.0.0.1", Global.PORT_GLOBAL);
				return true;
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	@Order(1)
	void lobbyShowsServerAndChats() throws Exception {
		click("MenuMain", "CLIENT_NET");
		// SPOTTERS_2 counts the program's lobby connection plus bob.
		poll("SPOTTERS_2_map01.map_7 ");

		bob.send("MSG bob hello_lobby");
		waitFor(10, () -> message("hello_lobby"));

		// The sent line arrives as "hi_bob": the space inside the text becomes an underscore in
		// the MSG line.
		Global.CMD_LINE = "hi bob";
		click("InternetMenu", "SEND");
		poll("MSG tester hi_bob");

		// the server drops this spotter; REFRESH then connects again
		Global.MINI_SERVERS.get(1).kill = true;
		waitFor(10, () -> Global.MINI_SERVERS.size() == 1);
		waitFor(20, () -> {
			click("InternetMenu", "REFRESH");
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			return Global.MINI_SERVERS.size() == 2;
		});
	}

	@Test
	@Order(2)
	void backLeavesTheLobby() throws Exception {
		click("InternetMenu", "BACK");
		assertTrue(Global.SCREEN.GUIs.containsKey("MenuMain"));
		// BACK closes the lobby's connection, leaving only bob's.
		waitFor(10, () -> Global.MINI_SERVERS.size() == 1);
	}

	@Test
	@Order(3)
	void connectJoinsAndBobPlaysAlong() throws Exception {
		click("MenuMain", "CLIENT_NET");
		waitFor(10, () -> Global.MINI_SERVERS.size() == 2);
		poll("SPOTTERS_2");
		click("InternetMenu", "CONNECT");
		// The program takes player slot 0 when it connects, so bob's join below is expected to get
		// slot 1.
		waitFor(10, () -> Global.SCREEN.playerID == 0 && Global.SCREEN.GUIs.isEmpty());
		assertEquals("tester", Global.WORLD.playersInfo.getPayerName(0));

		bob.send("JOIN_GAME bob");
		Object o;
		do {
			o = bob.inQueue.take();
		} while (!o.toString().startsWith("JOINING"));
		assertEquals("JOINING 1", o);
		bob.send("MULTI_PLAYER 1");
		bob.send(new PlayerCommands(1280, 720, 1));
		// After its first commands bob receives the map; further frames bring PlayersInfo objects
		// until the first PlayerScreen arrives.
		assertTrue(bob.inQueue.take() instanceof MapData);
		Object next;
		do {
			bob.send(new PlayerCommands(1280, 720, 1));
		} while ((next = bob.inQueue.take()) instanceof PlayersInfo);
		assertTrue(next instanceof PlayerScreen);

		// joined: notice on the other player's screen
		waitFor(10, () -> Global.SCREEN.GUIs.containsKey("Info"));
		// The join notice is a transient Info GUI: the test waits for it to appear and then to go
		// away.
		waitFor(10, () -> !Global.SCREEN.GUIs.containsKey("Info"));
	}

	@Test
	@Order(4)
	void leavingPlayerIsAnnounced() throws Exception {
		bob.send("QUIT");
		waitFor(10, () -> Global.SCREEN.GUIs.containsKey("Info"));
		waitFor(10, () -> message("left_the_game"));
		// After bob's QUIT, only the program's player is left in the world.
		assertEquals(1, Global.WORLD.getPlayersSize());
	}
}
