/*
 * Shows a LAN join panel: the constructor and each IP change call search(), which starts a daemon
 * thread that sends a GET_INFO datagram to host and puts the PlayersInfo it gets back into
 * Global.SCREEN.PLAYERS. paint draws a status line and then whatever PlayersInfo is current.
 * Writes to searchId, status and statusColor happen under the menu's lock. searchId lets only the
 * newest search publish a result, so a late answer for an older address is dropped. Buttons fire
 * when clickOnGUIbutton finds an active one under the point.
 */
package hom.guis;

import hom.Button;
import hom.DialogWindows;
import hom.GUI;
import hom.Global;
import hom.LAN_serverInternet;
import hom.PlayersInfo;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * LAN client menu. Asks the host over UDP PORT_LOCAL for its PlayersInfo; the CONNECT buttons of
 * PlayersInfo.paintGameInfo then join the game.
 */
public class MultiplayerLocalClientMenu extends GUI
{
	/**
	 * The loopback default makes the first search, started by the constructor, ask the local
	 * machine.
	 */
	String host = "127.0.0.1";
	String status = "";
	Color statusColor = Color.ORANGE;
	/**
	 * Each search takes the next number. A finishing thread writes only if its number is still the
	 * latest. For example, search 1 to A is pending when the user switches to B, which starts
	 * search 2; A's answer then carries id 1, which is not 2, and is discarded.
	 */
	int searchId = 0;
	
	public MultiplayerLocalClientMenu(int width, int height, String name)
	{
		super(width, height, name);
		
		Global.SINGLEPLAYER = false;
		// no stale CONNECT buttons from an old game
		Global.SCREEN.PLAYERS = new PlayersInfo(0);
		
		// Asks the (new) address again, also when it is unchanged.
		buttons.put("CHANGE_IP", new Button(280, 135, 110, 27, -1, "CHANGE IP", "")
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				// The dialog opens pre-filled with the current host, so confirming without an edit
				// repeats the search on the same address.
				String ip = DialogWindows.inputDialog("Change IP adress", "New IP adress:", host);
				// A null answer, for a dismissed dialog, leaves host and the shown status as they
				// were.
				if(ip == null) return;
				host = ip;
				search();
			}
		});
		
		buttons.put("back", new Button(280, 360, 110, 27, -1, "back", "Back to main menu.")
		{
			@Override
			public void onClick(boolean leftClick)
			{
				super.onClick(leftClick);
				
				MenuMain menu = new MenuMain("MenuMain");
				Global.SCREEN.GUIs.put(menu.name,menu);
				// Removal goes by the key "ClientMenu", so only a GUI stored under that key is
				// taken off the screen.
				Global.SCREEN.GUIs.remove("ClientMenu");
			}
		});
		
		search();
	}
	
	/**
	 * Sends a request datagram to host and waits up to a second for the serialized PlayersInfo,
	 * in its own thread so paint is not blocked.
	 */
	void search()
	{
		// The address is copied into a final local, so the thread keeps using the address this
		// search started with even if host changes while it runs.
		final String ip = host;
		final int id;
		synchronized(this)
		{
			id = ++searchId;
			status = "SEARCHING " + ip + "...";
			statusColor = Color.ORANGE;
		}
		Thread t = new Thread("LAN search")
		{
			@Override
			public void run()
			{
				try(DatagramSocket socket = new DatagramSocket())
				{
					// With the one-second timeout, receive throws SocketTimeoutException, an
					// IOException. The catch below then reports no game found.
					socket.setSoTimeout(1000);
					byte[] request = "GET_INFO".getBytes();
					socket.send(new DatagramPacket(request, request.length, InetAddress.getByName(ip), Global.PORT_LOCAL));
					// The buffer is 65535 bytes, as large as a UDP datagram can be, so any answer
					// fits.
					DatagramPacket answer = new DatagramPacket(new byte[65535], 65535);
					socket.receive(answer);
					PlayersInfo info = (PlayersInfo) LAN_serverInternet.deserialize(answer.getData());
					// The searched address is stored in the info so the CONNECT buttons it paints
					// know where to join.
					info.setIP(ip);
					info.setChanged(true);
					synchronized(MultiplayerLocalClientMenu.this)
					{
						// This is a stale result when a newer search has started since; the menu
						// state is then left to that search.
						if(id != searchId) return;
						Global.SCREEN.PLAYERS = info;
						status = "FOUND " + ip;
						statusColor = Color.GREEN;
					}
				}
				catch(IOException | ClassNotFoundException ex)
				{
					System.out.println("No LAN game on " + ip + ": " + ex.getMessage());
					synchronized(MultiplayerLocalClientMenu.this)
					{
						if(id != searchId) return;
						status = "NO GAME FOUND ON " + ip;
						statusColor = Color.RED;
					}
				}
			}
		};
		// As a daemon thread, a search still waiting on its timeout does not keep the program
		// running.
		t.setDaemon(true);
		t.start();
	}
	
	public void paint(Graphics2D g2)
	{
		box.x = Global.RESOLUTION_WIDTH/2-box.width/2;
		box.y = Global.RESOLUTION_HEIGHT/2-box.height/2;
		
		g2.setColor(Color.DARK_GRAY);
		g2.fillRect(box.x,box.y,box.width,box.height);
		g2.setColor(Color.LIGHT_GRAY);
		g2.drawRect(box.x,box.y,box.width,box.height);
		
		BufferedImage grText = Textures.getGraphicalTextFromSprite(-1,"LAN GAME",Color.YELLOW);
		g2.drawImage(grText,box.x+20,box.y+20,null);
		
		grText = Textures.getGraphicalTextFromSprite(-1,status,statusColor);
		g2.drawImage(grText,box.x+20,box.y+50,null);
		
		// map, server IP and the CONNECT buttons
		Global.SCREEN.PLAYERS.paintGameInfo(g2, this);
		
		super.paint(g2);
	}
	
	public Button clickOnGUIbutton(Point p, boolean leftClick)
	{
		Button gb = super.clickOnGUIbutton(p,leftClick);
		
		// Only active buttons fire. The button is returned either way so the caller can tell that
		// the click landed on one.
		if(gb!=null && gb.active)
		{
			gb.onClick(leftClick);
		}
		
		return gb;
	}
}
