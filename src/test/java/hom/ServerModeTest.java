package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import hom.LAN.ObjectSocket;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * `hom.HOM server` loads map01 and lets clients connect on PORT_GLOBAL, and loads it again
 * once a match ends and every connection is closed; the usage statistics it sends at start reach
 * an HTTP server on this machine (Java's HTTP proxy).
 */
public class ServerModeTest {

	@Test
	public void serverLoadsTheMapAcceptsClientsUploadsItsStatisticsAndReloadsAfterAMatch() throws Exception {
		List<String> requests = new CopyOnWriteArrayList<>();
		HttpServer stats = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		stats.createContext("/", ex -> {
			requests.add(ex.getRequestURI().toString());
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		stats.start();
		System.setProperty("http.proxyPort", "" + stats.getAddress().getPort());

		int port = freePort();
		FileSystem.saveStringsAsTextFile(workFile("hom.cfg").getPath(), List.of("PORT_GLOBAL " + port));
		Thread server = new Thread(() -> HOM.main(new String[] { "server" }));
		server.setDaemon(true);
		server.start();

		waitFor(60, () -> Global.INITIALIZED && !Global.GAME_OVER);
		assertTrue(Global.WORLD.ground.blocksPositionMap.size() > 0);
		assertTrue(requests.stream().anyMatch(r -> r.startsWith("http://stats.example/databases/insert_single.php?app=hom&type=user")), requests.toString());

		ObjectSocket[] spotter = new ObjectSocket[1];
		waitFor(10, () -> {
			try {
				spotter[0] = new ObjectSocket("127.0.0.1", port);
				return true;
			} catch (Exception e) {
				return false;
			}
		});
		ObjectSocket player = new ObjectSocket("127.0.0.1", port);
		waitFor(10, () -> Global.MINI_SERVERS.size() == 2);

		// a match: the player joins, then the spotter sets a frag limit already reached
		player.send("JOIN_GAME ann");
		assertEquals("JOINING 0", player.inQueue.take());
		spotter[0].send("SERVER fraglimit 0");
		waitFor(10, () -> Global.GAME_OVER);

		// the player leaves the finished match: the spotter still in the lobby is closed on its next poll
		player.send("CLOSE");
		assertEquals("SERVER_OFF", spotter[0].inQueue.take());
		spotter[0].send("GET_INFO");
		waitFor(10, spotter[0]::isClosed);
		waitFor(10, () -> Global.MINI_SERVERS.isEmpty() && !Global.GAME_OVER);
		stats.stop(0);
	}
}
