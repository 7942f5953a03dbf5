package hom;

import hom.LAN.MiniServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Accepting server for single player and LAN games on PORT_LOCAL. Creates new MiniServer for each of
 * numOfClients connections, then closes the port and starts the game on all of them.
 * While waiting in multiplayer, any datagram on UDP PORT_LOCAL is answered with the serialized PlayersInfo.
 * @see MiniServer mini server for each client
 */
public class LAN_serverLocal {
	ServerSocket serverSocket = null;
	DatagramSocket infoSocket = null;

	public LAN_serverLocal(int numOfClients, boolean singleplayer) {
		Global.SINGLEPLAYER = singleplayer;
		try {
			serverSocket = new ServerSocket(Global.PORT_LOCAL);
			System.out.println("The local server is waiting for " + numOfClients + " clients.");
		} catch (IOException e) {
			System.err.println("Could not listen on port: " + Global.PORT_LOCAL);
			ArrayList<String> textLines = new ArrayList<>();
			textLines.add("Could not listen on port: " + Global.PORT_LOCAL);
			LAN_serverInternet.showInfoGUI(textLines);
			return;
		}

		// LAN clients ask for the players info before they connect
		if (!singleplayer) startInfoResponder();

		ArrayList<MiniServer> accepted = new ArrayList<>();
		try {
			while (accepted.size() < numOfClients) {
				MiniServer ms = new MiniServer(serverSocket.accept(), -1);
				Global.MINI_SERVERS.add(ms);
				accepted.add(ms);
				ms.start();
			}
		} catch (IOException ex) {
			Logger.getLogger(LAN_serverLocal.class.getName()).log(Level.SEVERE, null, ex);
		}

		// the port must be free for the next game
		try {
			serverSocket.close();
		} catch (IOException ex) {
			Logger.getLogger(LAN_serverLocal.class.getName()).log(Level.SEVERE, null, ex);
		}
		if (infoSocket != null) infoSocket.close();

		// all clients are here - the next PlayersInfo with lan_started un-pauses them
		for (MiniServer ms : accepted) {
			ms.lan_started = true;
			ms.updateplayersinfo = true;
		}
	}

	private void startInfoResponder() {
		try {
			infoSocket = new DatagramSocket(Global.PORT_LOCAL);
		} catch (SocketException e) {
			System.err.println("Could not answer LAN clients on UDP port: " + Global.PORT_LOCAL);
			return;
		}
		final DatagramSocket socket = infoSocket;
		Thread responder = new Thread("LAN info") {
			@Override
			public void run() {
				byte[] buf = new byte[64];
				// ends when the socket is closed after the last accept
				while (!socket.isClosed()) {
					try {
						DatagramPacket request = new DatagramPacket(buf, buf.length);
						socket.receive(request);
						byte[] data = LAN_serverInternet.serialize(Global.WORLD.playersInfo.getCopy());
						socket.send(new DatagramPacket(data, data.length, request.getSocketAddress()));
					} catch (IOException ex) {
						System.out.println("LAN info: " + ex.getMessage());
					}
				}
			}
		};
		responder.setDaemon(true);
		responder.start();
	}
}
