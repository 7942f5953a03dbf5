/*
 * Binds a server socket on Global.PORT_GLOBAL and accepts clients in an endless loop. Each socket
 * is wrapped in a MiniServerInet that is added to Global.MINI_SERVERS and started. The constructor
 * therefore does not return while accepting works, so callers run it on a separate thread, as
 * HOM's server branch does. If the port cannot be bound, an info GUI with the error is registered
 * instead. Static helpers convert objects to and from Java serialization bytes, with reading
 * limited by a class filter.
 */
package hom;

import hom.LAN.MiniServerInet;
import hom.guis.InfoMenu;

import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Accepting server for multiplayer. Create new MiniServerInet for each new accepted connection
 * @see MiniServerInet mini server for each client
 */
public class LAN_serverInternet {
    ServerSocket serverSocket = null;
    boolean listeningSocket = true;

    public LAN_serverInternet(int numOfConnections) {
        // Multiplayer is flagged before binding, so the flag stays off even if the port cannot be
        // opened.
        Global.SINGLEPLAYER = false;
        try {             
            serverSocket = new ServerSocket(Global.PORT_GLOBAL);
            System.out.println("The accepting server is ready for up to " + Global.maxPlayerSize() + " clients.");   
        } catch (IOException e) {
            System.err.println("Could not listen on port: " + Global.PORT_GLOBAL);   
            ArrayList<String> textLines = new ArrayList<>();
            textLines.add("Could not listen on port: " + Global.PORT_GLOBAL);            
            showInfoGUI(textLines);
            return;
        }
        
        try {
            // nastaveni socketu klienta
            while (true) {                
                MiniServerInet mini;
                // Blocks until a client connects.
                Socket clientSocket = this.serverSocket.accept();
                mini = new MiniServerInet(clientSocket);
                // Each client is listed in the shared list before its thread starts, so the server
                // loop counts it as soon as it runs.
                Global.MINI_SERVERS.add(mini);
                mini.start();                
            }
        } catch (IOException ex) {
            // Any IOException from accept ends the loop and the constructor.
            Logger.getLogger(LAN_serverInternet.class.getName()).log(Level.SEVERE, null, ex);
        }        
    }     
    
    public static byte[] serialize(Object obj) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(out);
        os.writeObject(obj);
        return out.toByteArray();
    }
    
    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ObjectInputStream is = new ObjectInputStream(in);
        // network bytes: only the classes of the PlayersInfo that the LAN search receives are read
        is.setObjectInputFilter(ObjectInputFilter.Config.createFilter("hom.PlayersInfo;hom.PlayersInfo$PlayerInfo;java.util.LinkedHashMap;java.util.HashMap;java.util.Map$Entry;java.lang.Integer;java.lang.Number;!*"));
        return is.readObject();
    }    
    
    /**
     * Builds an info menu whose active "ok" button returns to the main menu, and registers it in
     * Global.SCREEN.GUIs under the key "JavaVersionError".
     */
    public static void showInfoGUI(ArrayList<String> textLines) {
        InfoMenu infoMenu = new InfoMenu("Server info", textLines, true) {
            @Override
            public Button clickOnGUIbutton(Point p, boolean leftClick) {
                Button gb = super.clickOnGUIbutton(p, leftClick);
                if ((gb != null) && (gb.active)) {
                    // back to the main menu
                    if (gb.text.equals("ok")) Global.SCREEN.quitToMainMenu();
                }
                return gb;
            }            
        };
        Global.SCREEN.GUIs.put("JavaVersionError", infoMenu);
    }    
}
