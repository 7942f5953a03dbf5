/*
 * Serves one connected game client on its own thread: run takes each object the socket receives
 * and passes it to mapTransfer until the player has been sent the map, then to normalTraffic for
 * the rest of the session. Replies go back through conn.send, and the world and the server list
 * are reached through Global. Other threads reach an instance only through its volatile fields.
 * normalTraffic reads those fields when the next PlayerCommands arrives, so a flag takes effect
 * one client request later. close unlinks the server from Global.MINI_SERVERS, tells the others
 * and removes the player from the world.
 */
package hom.LAN;

import hom.AI.GamePlayPerceptronAI;
import hom.Global;
import hom.LAN.packets.PlayerCommands;
import hom.Player;
import hom.PlayersInfo;

import java.io.IOException;
import java.net.Socket;

public class MiniServer extends Thread {

    /**
     * Its sender and receiver threads start in the constructor, so objects may already be queued
     * before run starts.
     */
    public final ObjectSocket conn;
    boolean mapTransferred = false;
    /**
     * -1 means no player yet; mapTransfer then takes the ID from the client's first
     * PlayerCommands, and close uses it to choose between the player and spotter notices.
     */
    int playerID = -1;
    /**
     * Set by other servers and turned into a menu script by normalTraffic; -1 means nothing is
     * pending.
     */
    public volatile int playerAdded = -1;
    /**
     * Set by another server's close to the ID that left; a spotter leaving writes -1, which
     * normalTraffic ignores.
     */
    public volatile int playerRemoved = -1;
    /**
     * Makes the next PlayerCommands get a PlayersInfo copy instead of the screen; lan_started only
     * travels with that copy.
     */
    public volatile boolean updateplayersinfo = false;
    public volatile boolean lan_started = false;
    /**
     * Checked only when a PlayerCommands arrives for an existing player, so it does not close an
     * idle client.
     */
    public volatile boolean kill = false;

    public MiniServer(Socket s, int PlayerID) throws IOException {
        super("MiniServer");
        this.conn = new ObjectSocket(s, this);
        this.playerID = PlayerID;
        System.out.println("MiniServer is running... playerID: " + PlayerID);
    }

    public String getInfo() {
        return "ms: " + getName() + " running: " + !conn.isClosed();
    }

    @Override
    public void run() {
        //noinspection InfiniteLoopStatement
        while (!conn.isClosed()) {
            // When reading stops, the receiver queues a final SERVER_OFF, which wakes this take.
            Object in;
            try {
                in = conn.inQueue.take();
            } catch (InterruptedException ex) {
                System.out.println("server interrupted: " + ex);
                // An interrupt does not stop the thread; only a closed socket ends the loop.
                continue;
            }
            if (mapTransferred) {
                normalTraffic(in);
            } else {
                mapTransfer(in);
            }
        }
    }

    /**
     * Strings are ignored until the map is sent. Example: a client whose server still has playerID
     * -1 sends PlayerCommands with ID 3; slot 3 is marked taken, the commands are applied, the map
     * data is sent and later objects go to normalTraffic.
     */
    private void mapTransfer(Object in) {
        if (in instanceof PlayerCommands) {
            PlayerCommands pc = (PlayerCommands) in;
            if (playerID == -1) { //to je preto ze nemoze vediet hned kam spawnet hraca a tak na zaciatku posle iba (-1) a server vytvori playera a posle mu jeho ID
                playerID = pc.getPlayerID();
                Global.WORLD.playersInfo.setFree(playerID, false);
            }

            Player player = Global.WORLD.getPlayerByID(playerID);
            if (player != null) {
                System.out.println("Transfering map... for player " + playerID);
                pc.applyToPlayer(player);  //takto trosku usporim ale zrovna toto sa deje iba raz
                conn.send(player.getMapData());
                mapTransferred = true;
            } else {
                // The map stays unsent, so the next PlayerCommands tries the transfer again.
                System.out.println("Player not found (" + playerID + ")");
                System.err.println("# Player not found... mapTransfer (" + playerID + ")");
                conn.send("WELCOME");// tak skusim cez connect vysielat riadiace prikazy
            }
        }
    }

    /**
     * With no player in the world the script goes to addMessageToSend, which does nothing here and
     * is kept for the next GET_INFO in MiniServerInet.
     */
    public void sendScriptToPlayer(String script) {
        Player player = Global.WORLD.getPlayerByID(playerID);
        if (player != null) {
            player.addScript(script);
        } else {
            this.addMessageToSend(script); //vysle spravu hracovi keby zrovna nebol na mape        
        }
    }

    public void close(String string) {
        System.out.println("Close... " + string);
        // Removed first, so the loop below reaches only the other servers.
        Global.MINI_SERVERS.remove(this);
        for (MiniServer ms : Global.MINI_SERVERS) {
            if (!ms.equals(this) && !conn.getHost().equals("0.0.0.0")) {
                String info = "";
                if (playerID > -1) {
                    info = "Player " + Global.WORLD.playersInfo.getPayerName(playerID) + " left the game... ";
                } else {
                    info = "Spotter disconected... ";
                }
                // Spaces become underscores so the text stays one token of the space-split script;
                // e.g. Spotter disconected... becomes Spotter_disconected..._.
                ms.sendScriptToPlayer("MSG SERVER " + info.replaceAll(" ", "_"));//send info to all players on server
                ms.playerRemoved = playerID;
            }
        }
        Player player = Global.WORLD.getPlayerByID(playerID);
        if (player != null) {
            if (player.PLAYER != null) {

                player.PLAYER.applyScript("skill talk 50 1");

                player.PLAYER.energy = 0;
            }
            Global.WORLD.removePlayer(playerID);
        }
        // Once the game is over, a single departure shuts down every connection.
        if (Global.GAME_OVER) {
            MiniServer.closeAllConnections();//vypne vsetko
        }
    }

    public void serverOffMessage() { // tak by ho to malo vypnut
        conn.send("SERVER_OFF");
        close("SERVER_OFF");
    }

    /**
     * Each PlayerCommands gets at most one reply: nothing when killed, else a PlayersInfo copy
     * when requested, else the player's screen. Strings are control commands matched on their
     * first word, and unknown words are ignored.
     */
    private void normalTraffic(Object in) {
        if (in instanceof PlayerCommands) {
            PlayerCommands pc = (PlayerCommands) in;

            Player player = Global.WORLD.getPlayerByID(playerID);
            if (player != null) {
                pc.applyToPlayer(player);
                // The AI is fed only when both it and the player's in-game body exist.
                GamePlayPerceptronAI ai = Global.WORLD.perceptronAI; //DEV_MODE single player recording
                if (ai != null && player.PLAYER != null) {
                    pc.applyToAI(ai);
                    ai.addScreenAI(player.PLAYER);
                }

                if (kill) {
                    System.out.println("Miniserver killed... " + playerID);
                    this.close("Miniserver killed... ");
                } else if (updateplayersinfo) {
                    System.out.println("Update players info... ");
                    // The flags are cleared before they are read, so a flag set meanwhile by
                    // another thread is sent with the next update instead of being lost.
                    updateplayersinfo = false;
                    boolean started = lan_started;
                    if (started) lan_started = false;
                    // A copy is sent because the socket writes it later on another thread while
                    // the original may keep changing.
                    PlayersInfo pi = Global.WORLD.playersInfo.getCopy();
                    pi.lan_started = started;
                    pi.println();
                    conn.send(pi);
                } else {
                    // Example: playerAdded 3 adds the script effect menu 5 5 plAdded 3, resets the
                    // field to -1 and sets updateplayersinfo, so this request still gets the
                    // screen and the next one gets the PlayersInfo.
                    if (playerRemoved > -1) {
                        player.addScript("effect menu 2 2 plRemoved " + playerRemoved);
                        playerRemoved = -1;
                        updateplayersinfo = true;
                    }
                    if (playerAdded > -1) {
                        player.addScript("effect menu 5 5 plAdded " + playerAdded);
                        playerAdded = -1;
                        updateplayersinfo = true;
                    }

                    conn.send(player.getPlayerScreen());
                }
            } else {
                System.out.println("Player not found (" + playerID + ")");
                System.err.println("# Player not found... normalTraffic (" + playerID + ")");
                conn.send("WELCOME");// tak skusim cez connect vysielat riadiace prikazy
            }
        }
        if (in instanceof String) {
            String message = (String) in;
            System.out.println("Client is saying... " + in);
            String[] splited = message.split("\\s+");
            if (splited[0].equals("SINGLE_PLAYER")) {
                conn.send("WELCOME");
            }

            if (splited[0].equals("MULTI_PLAYER")) {
                conn.send("WELCOME");
            }
            if (splited[0].equals("QUIT_ALL_CONNECTIONS")) {
                closeAllConnections();//vypne vsetko
            }

            // The next PlayerCommands goes through mapTransfer again and takes its player ID from
            // the packet.
            if (splited[0].equals("RESET")) {
                mapTransferred = false;
                playerID = -1;
            }

            if (splited[0].equals("SERVER_OFF")) {
                System.out.println("Removing player and closing MiniServer... " + Global.MINI_SERVERS.size());
                close("SERVER_OFF");
            }
            if (splited[0].equals("QUIT")) {
                System.out.println("Closing MiniServer...");
                close("QUIT");
            }
        }
    }

    /**
     * Each server is told SERVER_OFF and marked kill; its own thread does the closing later, when
     * it next handles a request.
     */
    public static void closeAllConnections() {

        System.out.println("Killing all miniservers...");
        for (MiniServer ms : Global.MINI_SERVERS) {
            ms.conn.send("SERVER_OFF");
            ms.kill = true;//aby to spravne vypol
        }

    }

    /**
     * Does nothing here; MiniServerInet keeps the message for its spotter.
     */
    public void addMessageToSend(String msg) {
    }

}
