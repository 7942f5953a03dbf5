package hom;

import static hom.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Jobs: `hom.HOM server` loads map01 and lets a client connect on PORT_GLOBAL; the usage
 * statistics it sends at start reach an HTTP server on this machine (Java's HTTP proxy).
 */
public class ServerModeTest {

	@Test
	public void serverLoadsTheMapAcceptsAClientAndUploadsItsStatistics() throws Exception {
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

		Socket[] client = new Socket[1];
		waitFor(10, () -> {
			try {
				client[0] = new Socket("127.0.0.1", port);
				return true;
			} catch (Exception e) {
				return false;
			}
		});
		waitFor(10, () -> Global.MINI_SERVERS.size() == 1);
		client[0].close();
		stats.stop(0);
	}
}
