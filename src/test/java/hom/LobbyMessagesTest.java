package hom;

import static org.junit.jupiter.api.Assertions.*;

import hom.LAN.MiniServerInet;
import hom.LAN.ObjectSocket;
import hom.guis.MenuMultiResults;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The text messages between the NET lobby and MiniServerInet, and the stats line the results menu parses.
 * No screen: the server side only, with two spotters on a free port.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LobbyMessagesTest {

	static ObjectSocket a, b;

	static ObjectSocket spotter(ServerSocket ss) throws Exception {
		ObjectSocket s = new ObjectSocket("127.0.0.1", ss.getLocalPort());
		MiniServerInet ms = new MiniServerInet(ss.accept());
		Global.MINI_SERVERS.add(ms);
		ms.start();
		return s;
	}

	static String ask(ObjectSocket s, String msg) throws Exception {
		s.send(msg);
		return (String) s.inQueue.poll(10, TimeUnit.SECONDS);
	}

	@BeforeAll
	static void serverWithTwoPlayers() throws Exception {
		Global.WORLD = new World();
		Blocks.init();
		Objs.init();
		Global.WORLD.loadMap("/data/maps/multiplayer/map01.map", null);
		Global.WORLD.addPlayer("ann", false).frags = 3;
		Global.WORLD.addPlayer("cy", false).deaths = 2;
		Global.MUTIPLAYER_FRAG_LIMIT = 10;
		try (ServerSocket ss = new ServerSocket(0)) {
			a = spotter(ss);
			b = spotter(ss);
		}
	}

	@Test
	@Order(1)
	void getInfoGivesStateLineTheLobbySplits() throws Exception {
		String info = ask(a, "GET_INFO");
		assertEquals("SPOTTERS_2_map01.map_10 ann-3-0-0+cy-0-2-1+", info);
		// the lobby: state fields by "_", players by "+", name-frags-deaths-id by "-"
		String[] state = info.split("\\s+")[0].split("\\_");
		String[] cy = info.split("\\s+")[1].split("\\+")[1].split("\\-");
		assertArrayEquals(new String[] {"SPOTTERS", "2", "map01.map", "10"}, state);
		assertArrayEquals(new String[] {"cy", "0", "2", "1"}, cy);
	}

	@Test
	@Order(2)
	void chatGoesToSpottersOnTheirNextPoll() throws Exception {
		b.send("MSG ann hello_all");
		// b's own poll comes after its MSG on the same connection; a polls once b has seen it
		assertEquals("MSG ann hello_all", ask(b, "GET_INFO"));
		assertEquals("MSG ann hello_all", ask(a, "GET_INFO"));
		assertTrue(ask(a, "GET_INFO").startsWith("SPOTTERS_"));

		// a player's talk box line reaches spotters as PL_MSG name id text
		Global.MINI_SERVERS.get(0).sendScriptToPlayer("message 1 gg");
		assertEquals("PL_MSG cy 1 gg", ask(a, "GET_INFO"));
	}

	@Test
	@Order(4)
	void serverCommandSetsFragLimit() throws Exception {
		b.send("SERVER fraglimit 4");
		// a limit that is not a number, or does not fit the players info byte, is skipped
		b.send("SERVER fraglimit x");
		b.send("SERVER fraglimit 200");
		assertTrue(ask(b, "GET_INFO").startsWith("SPOTTERS_2_map01.map_4 "));
		assertEquals(4, Global.WORLD.playersInfo.fragLimit);
	}

	@Test
	@Order(3)
	void resultsLineHasOneRecordPerPlayer() {
		String stats = Global.WORLD.getPlayerFragsAndDeathsInfo();
		assertEquals("2>0+3+0*1+0+2*", stats);
		MenuMultiResults results = new MenuMultiResults("MenuMultiResults", stats);
		assertTrue(results.buttons.containsKey("BACK"));
	}
}
