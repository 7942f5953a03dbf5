/*
 * Serves a spotter, a client that is in the lobby and not yet in the game. Until play is set, run
 * answers the spotter's text commands itself: status queries, chat broadcast, map and frag-limit
 * changes, join and quit. JOIN_GAME adds a player to the world and sets play, after which
 * MiniServer.run handles the connection as a game client. Messages for a player with no body in
 * the world reach the spotter through addMessageToSend and are delivered on its next GET_INFO.
 */
package hom.LAN;

import hom.FileSystem;
import hom.Global;
import hom.Player;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MiniServerInet extends MiniServer {

    /**
     * Once true, the loop hands over to MiniServer.run, which returns only when the socket closes.
     */
    public boolean play = false;
    /**
     * Holds at most one pending message, so a newer one replaces one not yet sent; guarded by this
     * object's lock.
     */
    String msg = "";

    public MiniServerInet(Socket s) throws IOException {
        // playerID stays -1 even after joining; the client's first PlayerCommands carries the ID
        // from the JOINING reply, and mapTransfer adopts it.
        super(s, -1);
        System.out.println("MiniServerInet is running...");
        Global.addLogMessage("Spotter conected (" + s.getInetAddress().getHostAddress() + ")");
    }

    @Override
    public void run() {
        //noinspection InfiniteLoopStatement
        while (!conn.isClosed()) {
            if (play) {
                super.run();//normal traffic            
            } else {
                Object in;
                try {
                    in = conn.inQueue.take();
                } catch (InterruptedException ex) {
                    System.out.println("server interrupted: " + ex);
                    continue;
                }
                // kill is seen only after some object arrives; CLOSE makes the sender thread stop
                // and close the socket, and break leaves the loop.
                if (kill) {
                    close("Miniserver killed... ");
                    conn.send("CLOSE");
                    break;
                }
                if (in instanceof String) {
                    String message = (String) in;
                    String[] splited = message.split("\\s+");
                    if (splited[0].equals("GET_INFO")) {
                        if (msg.isEmpty()) {
                            // Example: with 3 servers and a frag limit of 10 the reply starts
                            // SPOTTERS_3_, then the map name, _10, a space and the full players
                            // info.
                            conn.send("SPOTTERS_" + Global.MINI_SERVERS.size() + "_" + Global.WORLD.getMapName() + "_" + Global.MUTIPLAYER_FRAG_LIMIT + " " + Global.WORLD.getFullPlayersInfo());
                        } else synchronized (this) { // je tu zmena nejaka napr chat
                            // Read and cleared under the lock that addMessageToSend takes, so a
                            // message added meanwhile waits for the next GET_INFO.
                            String val[] = msg.split("\\s+");
                            // A pending message <id> <text> becomes PL_MSG <name> <id> <text>; the
                            // ID must parse as a byte, and only the third word is forwarded, so
                            // the text must already be one token.
                            if (val[0].equals("message")) {
                                Player p = Global.WORLD.getPlayerByID(Byte.parseByte(val[1]));
                                if (p != null) {
                                    conn.send("PL_MSG " + Global.WORLD.playersInfo.getPayerName(p.ID) + " " + p.ID + " " + val[2]);
                                }
                            }
                            
                            // MSG messages are forwarded unchanged; any other pending text is
                            // dropped when msg is cleared below.
                            if (val[0].equals("MSG")){
                                conn.send(msg);
                            }
                            msg = "";                           
                        }
                    }
                    // Without a name after JOIN_GAME the command is ignored.
                    if (splited[0].equals("JOIN_GAME") && splited.length > 1) {        // ok toto znamena ze har stlaci join
                        Global.addLogMessage("Player " + splited[1] + " conected (" + conn.getRemoteHost() + ")");
                        Player p = Global.WORLD.addPlayer(conn.getHost(), false);
                        Global.WORLD.playersInfo.setPlayerName(p.ID, splited[1]);
                        conn.send("JOINING " + p.ID);
                        System.out.println("Joining player " + p.ID);
                        // Unpauses the world, which changemap leaves paused.
                        Global.PAUSE = false;
                        // Every server, this one included, resends players info on its next
                        // request; only the others get the added-player notice.
                        for (MiniServer ms : Global.MINI_SERVERS) {
                            ms.updateplayersinfo = true;
                            if (!ms.equals(this)) {
                                ms.playerAdded = p.ID;
                                String info = "Player " + splited[1] + " enter the game... ";
                                ms.sendScriptToPlayer("MSG SERVER " + info.replaceAll(" ", "_"));//send info to all players on server
                            }
                        }
                        play = true;
                    }
                    
                    if (splited[0].equals("MSG")) {//set message to all players
                        for (MiniServer ms : Global.MINI_SERVERS) {
                            ms.sendScriptToPlayer(message);//send info to all players on server
                        }
                    }
                    
                    if (splited[0].equals("SERVER") && splited.length > 1) {
                        // A map bundled in the jar is chosen over a file of the same name on disk.
                        if (splited[1].equals("changemap") && splited.length > 2){
                            if (FileSystem.resourceFileExists("/data/maps/multiplayer/" + splited[2])){//vo vnutri datasu je subor
                                // Joined spotters are told SERVER_OFF before the map changes; this
                                // connection has play false and is left alone.
                                stopAllRunningPlayers();
                                System.out.println("File exist in resources "+splited[2]);
                                Global.WORLD.loadMap("/data/maps/multiplayer/" + splited[2], null);
                                Global.GAME_OVER = false;
                                Global.PAUSE = true;
                            }else{
                                // outside the jar only maps in data/maps/multiplayer are taken
                                Path outside = Paths.get("data/maps/multiplayer").resolve(splited[2]).normalize();
                                // Example: ../../x normalizes to data/x, which fails the
                                // startsWith check and is reported as missing.
                                if (outside.startsWith("data/maps/multiplayer") && FileSystem.fileExists(outside.toString())){ // prejdi aj vonku
                                    stopAllRunningPlayers();
                                    System.out.println("File exist outside "+outside);
                                    Global.WORLD.loadMap(outside.toString(), null);
                                    Global.GAME_OVER = false;
                                    Global.PAUSE = true;
                                }else{
                                    System.out.println("File not exist "+splited[2]);
                                }
                            }
                        }
                        // Only logs whether the bundled map01.map is present; nothing is sent
                        // back.
                        if (splited[1].equals("testfile")){
                            if (FileSystem.resourceFileExists("/data/maps/multiplayer/map01.map")){
                                 System.out.println("File exist...");
                            }else{
                                 System.out.println("File not exist !!!");
                            }
                        }
                        if (splited[1].equals("fraglimit") && splited.length > 2){
                            try {
                                int limit = Integer.parseInt(splited[2]);
                                // Values above 127 do not fit the byte in playersInfo and are ignored.
                                if (limit > Byte.MAX_VALUE) continue;
                                Global.MUTIPLAYER_FRAG_LIMIT = limit;
                            } catch (NumberFormatException e) {
                                System.out.println("Invalid fraglimit " + splited[2]);
                                continue;
                            }
                            // Reached only with a parsed limit of at most 127, so the byte cast
                            // keeps the value; each continue above skips this and the flagging
                            // below.
                            Global.WORLD.playersInfo.fragLimit = (byte)Global.MUTIPLAYER_FRAG_LIMIT;
                            for (MiniServer ms : Global.MINI_SERVERS) {
                                ms.updateplayersinfo = true;
                            }
                        }
                    }
                    // close does not end this loop; it keeps running until the socket closes.
                    if (splited[0].equals("QUIT")) {
                        System.out.println("Closing MiniServer...");
                        close("QUIT Inet");              
                    }
                }
            }
        }
    }
    
    /**
     * Stops only spotters that have joined, using the same SERVER_OFF and kill pair as
     * closeAllConnections.
     */
    private void stopAllRunningPlayers() {
        System.out.println("Stoping all running players...");
        for (MiniServer ms : Global.MINI_SERVERS) {
            if (ms instanceof MiniServerInet) {
                MiniServerInet msi = (MiniServerInet) ms;
                if (msi.play) {
                    ms.conn.send("SERVER_OFF");
                    ms.kill = true;//aby to spravne vypol
                }
            }
        }
    }
    
    /**
     * synchronized to share the lock GET_INFO holds while it reads and clears msg.
     */
    @Override
    public synchronized void addMessageToSend(String msg) {
        this.msg = msg;
    }
    
    /**
     * Logs the peer address and reason, then does the shared cleanup.
     */
    @Override
    public void close(String string) {
        Global.addLogMessage("Player disconected (" + conn.getRemoteHost() + ")" + " - close reason: "+string);
        super.close(string);
    }

}
