/*
 * Starts LAN_serverLocal in its own thread against a fresh World, with one player "Host" in slot
 * 3. The test answers it as a LAN client would: a UDP datagram brings back the serialized
 * PlayersInfo, and then two TCP sockets connect. The server thread must then end, with both
 * MiniServers started, and both the TCP and the UDP port must be free for reuse.
 */
package hom;

import hom.LAN.MiniServer;

import org.junit.jupiter.api.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LAN_serverLocalTest
{
	@Test
	void answersLanClientsThenAcceptsAllAndStartsTheGame() throws Exception
	{
		// The port is only probed and then released, so the server can bind the same number
		// itself.
		try(ServerSocket probe = new ServerSocket(0))
		{
			Global.PORT_LOCAL = probe.getLocalPort();
		}
		int port = Global.PORT_LOCAL;
		Global.WORLD = new World();
		Global.WORLD.playersInfo.addNewPlayer(3, "Host", "human", false);
		Global.MINI_SERVERS.clear();

		Thread server = new Thread(() -> new LAN_serverLocal(2, false));
		server.start();

		// the client menu's request: any datagram gets the serialized PlayersInfo back
		PlayersInfo info = null;
		try(DatagramSocket udp = new DatagramSocket())
		{
			udp.setSoTimeout(200);
			// Up to 25 tries with a 200 ms timeout each, which gives the server thread about 5 s
			// to open its UDP responder.
			for(int i=0; i<25 && info == null; i++)
			{
				byte[] req = "GET_INFO".getBytes();
				udp.send(new DatagramPacket(req, req.length, InetAddress.getLoopbackAddress(), port));
				DatagramPacket answer = new DatagramPacket(new byte[65535], 65535);
				try
				{
					udp.receive(answer);
					info = (PlayersInfo) LAN_serverInternet.deserialize(answer.getData());
				}
				catch(SocketTimeoutException e) {}
			}
		}
		assertEquals("Host", info.getPayerName(3));

		Socket a = new Socket("127.0.0.1", port);
		Socket b = new Socket("127.0.0.1", port);
		// With two expected clients, the constructor returns once both sockets are accepted, so
		// the thread is expected to be finished within 5 s.
		server.join(5000);
		assertFalse(server.isAlive());

		assertEquals(2, Global.MINI_SERVERS.size());
		for(MiniServer ms : Global.MINI_SERVERS)
			assertTrue(ms.lan_started && ms.updateplayersinfo);

		// both ports are free for the next game
		new ServerSocket(port).close();
		// the responder thread lets go of a closed datagram socket when it leaves receive
		GameTestSupport.waitFor(2, () -> {
			// The UDP port can be freed only after the responder leaves receive, so binding is
			// retried for up to 2 s.
			try(DatagramSocket udp = new DatagramSocket(port))
			{
				return true;
			}
			catch(Exception e)
			{
				return false;
			}
		});
		a.close();
		b.close();
	}
}
