// Stand-in for the usage-statistics server (not part of the game).
// Answers every request with 200 "OK" and prints its request line, so the game's ping and its
// insert_*.php uploads can be seen. The game reaches it as an HTTP proxy, so the printed URI is
// the absolute URL the game asked for.
// Run:  java stubs/StatsServer.java 18080
// Game: java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18080 ...
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StatsServer {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getProtocol());
			System.out.flush();
			byte[] body = "OK".getBytes(StandardCharsets.US_ASCII);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		System.out.println("Stats stand-in listening on 127.0.0.1:" + port);
	}
}
