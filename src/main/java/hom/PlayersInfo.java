/*
 * Keeps the lobby's players by id in insertion order, each with name, type, automatic flag and
 * availability, plus the server IP, map name and frag limit. When changed is set, paintGameInfo
 * drops the GUI's old connection buttons and adds one per player; clicking one connects to the
 * server as that id, shows a waiting screen and sends the nick.
 */
package hom;

import hom.LAN.events.CmdSendCommand;
import hom.guis.WaitingScreen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class PlayersInfo implements Serializable {

  /**
   * Insertion order sets the order of the button rows and of getPlayerColors.
   */
  private final LinkedHashMap<Integer, PlayerInfo> players = new LinkedHashMap<>();
  /**
   * Returned by the getters for unknown ids, so they give an empty name or type instead of null.
   */
  private final PlayerInfo EMPTY = new PlayerInfo("", "", true);
  private String serverIP = "";
  private String mapName;
  public boolean changed = false;
  public boolean lan_started = false;
  /**
   * The constructor casts to byte, so values beyond 127 wrap; 200 becomes -56.
   */
  public byte fragLimit;

  public PlayersInfo(int fragLimit) {
    players.clear();
    this.fragLimit = (byte) fragLimit;
  }
  
  /**
   * The new map holds the same PlayerInfo objects, so edits to one entry show in both; changed and
   * lan_started start false.
   */
  public PlayersInfo getCopy(){
    PlayersInfo pi = new PlayersInfo(fragLimit);
    for (int id : players.keySet()){
      pi.players.put(id, players.get(id));
    }
    pi.serverIP = serverIP;
    pi.mapName = mapName;
    return pi;
  }

  public void setIP(String ip) {
    serverIP = ip;
  }
  
  public void setChanged(boolean changed){
    this.changed = changed;
  }
  
  public String getIp(){
    return serverIP;
  }
  
  public void clean() {
    players.clear();
  }

  public int getSize() {
    return players.size();
  }

  /**
   * Unknown ids are ignored.
   */
  public void setPlayerName(int id, String name) {
    if (players.containsKey(id)) {
      players.get(id).name = name;
    }
  }
  
  public ArrayList<Color> getPlayerColors(){
    ArrayList<Color> colors = new ArrayList<>();
    for (int id : players.keySet()){
      colors.add(Global.getPlayerColor(id));
    }
    return colors;
  }

  public String getPayerType(int ID) {
    return players.getOrDefault(ID, EMPTY).type;
  }

  public String getPayerName(int ID) {
    return players.getOrDefault(ID, EMPTY).name;
  }

  /**
   * An existing entry with the same id is replaced; the new entry starts with available false.
   */
  public int addNewPlayer(int id, String name, String type, boolean automat) {
    PlayerInfo pi = new PlayerInfo(name, type, automat);
    players.put(id, pi);
    return id;
  }

  public int removePlayer(int id) {
    players.remove(id);
    return id;
  }

  public void println() {
    for (int id : players.keySet()) {
      PlayerInfo pi = players.get(id);
      System.out.println("PLAYERS INFO: " + pi.name + " " + id + " " + pi.automatic);
    }
  }

  public int getPlayerGameState(int playerID) {

    int sum = 0;
    if (sum == 0) {
      return 1;
    } else {
      return 0;
    }
  }

  public void paintGameInfo(Graphics2D g2, final GUI gui) {

    BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, "Map: " + mapName, Color.WHITE);
    g2.drawImage(grText, gui.box.x + 20, gui.box.y + 80, null);
    BufferedImage grText2 = Textures.getGraphicalTextFromSprite(-1, "Server IP: " + serverIP, Color.WHITE);
    g2.drawImage(grText2, gui.box.x + 20, gui.box.y + 100, null);

    
    // Rebuilding runs once per change, since changed is cleared at the end.
    if (changed) {
      // rebuild the button map without the old connection buttons
      ConcurrentHashMap<String, Button> newButtons = new ConcurrentHashMap<>();
      for (String s : gui.buttons.keySet()) {
        String[] splited = s.split("_");
        // Keys are split on "_", so any key whose first part is "connection" is dropped.
        if (!splited[0].equals("connection")) {
          newButtons.put(s, gui.buttons.get(s));
        }
      }
      gui.buttons = newButtons;

      int i = 0;
      for (int id : players.keySet()) {
        final PlayerInfo pi = players.get(id);
        // Rows start at y 135 and step 30; the third player, i of 2, sits at y 195. Color comes
        // from the id and the enabled state from available.
        gui.buttons.put("connection_" + id, new Button(20, i * 30 + 135, 250, 27, -1, "CONNECT", "Try to connect to the server server.", Global.getPlayerColor(id), pi.available) {
          @Override
          public void onClick(boolean leftClick) {
            Global.SCREEN.playerID = id;
            // If the client cannot be set up, the GUIs stay as they are.
            if (!Global.SCREEN.establishClient(Global.SCREEN.PLAYERS.getIp(), Global.PORT_LOCAL))
              return;

            Global.SCREEN.GUIs.clear();
            WaitingScreen scr = new WaitingScreen("waitingScreen", -19, 3, false, false, 1);
            Global.SCREEN.GUIs.put("waiting_screen", scr);
            Global.PAUSE = false;

            Global.SCREEN.addPlayerEvent(new CmdSendCommand("nick " + Global.NICK));

          }
        });

    
        i++;
      }
      changed = false;

    }

  }

  public void setMapPath(String path) {
    mapName = path;
  }

  /**
   * Unknown ids are ignored here, and isFree reports false for them.
   */
  public void setFree(int playerID, boolean available) {
    PlayerInfo pi = players.get(playerID);
    if (pi != null) {
      pi.available = available;
    }
  }

  public boolean isFree(int playerID) {
    PlayerInfo pi = players.get(playerID);
    if (pi != null) {
      return pi.available;
    }
    return false;
  }

  public class PlayerInfo implements Serializable {

    public String name; //name of the player
    public String type;
    public boolean automatic;
    public String ip;
    public boolean available = false;

    public PlayerInfo(String name, String type, boolean automat) {
      this.name = name;
      this.type = type;
      this.automatic = automat;
    }

  }

  /**
   * Only the automatic flag is stored; unknown ids are ignored.
   */
  public void updatePlayersInfo(int id, boolean automatic, float energyRatio, String gunName, final int ammoCount) {
    if (players.containsKey(id)) {
      players.get(id).automatic = automatic;
    }
  }
}
