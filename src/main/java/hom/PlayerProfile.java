/*
 * Tracks single-player progress across maps: which maps have been visited, the current map, and
 * the player object's id, class and parameters carried from one map to the next. A map's running
 * state is written into data/temp under its map name, and progress.sav there records the current
 * map, the visited maps and global counters. A named save copies every visited map, a hom.sav file
 * and a preview image into data/save/<name>. Loading reverses this: save lines restore globals and
 * the visited set, the listed maps are copied back into data/temp, and the current map is loaded
 * from there.
 */
package hom;

import hom.utils.DateToStr;
import hom.utils.TimeFPS;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class PlayerProfile {

  String profileFolderPath;

  /**
   * -1 marks that no player object id is set; clear(), refeshtemp() and resetSingleplayer() put it
   * back to -1.
   */
  public int playerObjId = -1;
  private String playerParams = "";
  private String playerObjClass = "";

  /**
   * Holds the entry position only while changeMap loads the target map, and is set back to null at
   * its end.
   */
  public Point playerPosInMap = null;
  
  /**
   * Names of maps whose running state has been written to data/temp. Being a set, repeat visits
   * add one entry, and its iteration order, not visit order, sets the order of the "visited" lines
   * and of the names drawn by paint.
   */
  HashSet<String> visitedMaps = new HashSet<String>();
  
  /**
   * Filled from the "map" save line or after changeMap, and joined onto data/temp to find the file
   * to load.
   */
  String currentMap = "";
  
  String NAME = "";

  public PlayerProfile() {
  }

  /**
   * Prepares for loading a named save: empties data/temp and forgets the visited set and player
   * data, so only maps copied from the save are used. Unlike resetSingleplayer, playerObjClass is
   * kept.
   */
  private void refeshtemp() {
    FileSystem.makeDirectory("data");

    FileSystem.makeDirectory("data/temp");
    FileSystem.deleteFolderContent("data/temp");

    visitedMaps.clear();
    playerObjId = -1;
    playerParams = "";
  }

  /**
   * Resets only the object id; the load paths call it right before Global.WORLD.loadGameMap but
   * not before Global.WORLD.loadGame.
   */
  public void clear() {
    playerObjId = -1;
  }
  
  /* ==================================================================================================== SETTERS ==================================================================================================== */

  public void setPlayerObjClass(String playerObjClass) {
    this.playerObjClass = playerObjClass;
  }

  /**
   * Unlike refeshtemp, files in data/temp are left on disk; they are just no longer listed as
   * visited.
   */
  public void resetSingleplayer() {
    visitedMaps.clear();
    playerObjId = -1;
    playerParams = "";
    playerObjClass = "";
  }

  public void setPlayerParameters(String params) {
    this.playerParams = params;
  }

  public String getParams() {
    return playerParams;
  }

  public void setPlayerObjId(int id) {
    playerObjId = id;
  }

  public String getPlayerObjClass() {
    return playerObjClass;
  }

  /* ==================================================================================================== SAVE PROGRESS ==================================================================================================== */

  public void saveCurrentProgres() {
    // Minigames leave no trace: no map file and no progress.sav are written.
    if (!Global.WORLD.isMinigame()) {
      if (!FileSystem.fileExists("data")) {
        FileSystem.makeDirectory("data");
      }
      if (!FileSystem.fileExists("data/temp")) {
        FileSystem.makeDirectory("data/temp");
      }

      // Writing goes ahead only if the folder really exists after the attempts to create it.
      if (FileSystem.fileExists("data/temp")) {
        
        // The file name and the visited entry are the same map name, which is how later loads find
        // the file.
        Global.WORLD.saveRunningMap("data/temp/" + Global.WORLD.getMapName());
        visitedMaps.add(Global.WORLD.getMapName());

        // One "key value" pair per line: the map line, one visited line per map, then the lines
        // from addVariables; loadSaveLine reads the same keys back.
        ArrayList<String> lines = new ArrayList<String>();
        lines.add("map " + Global.WORLD.getMapName());
        for (String mapName : visitedMaps) {
          lines.add("visited " + mapName);
        }
        lines = addVariables(lines);
        FileSystem.saveStringsAsTextFile("data/temp/progress.sav", lines);
      }
    }
  }

  /* ==================================================================================================== LOAD PROGRESS ==================================================================================================== */

  public static boolean isThereGameProgress() {
    // Checks only that the file exists, not its content.
    return FileSystem.fileExists("data/temp/progress.sav");
  }

  public void loadCurrentProgres() {
    // Does nothing when no progress file exists.
    if (isThereGameProgress()) {
      ArrayList<String> lines = FileSystem.loadLinesFromTextFile("data/temp/progress.sav");
      for (String line : lines) {
        loadSaveLine(line);
      }

      // The path is made absolute from the working directory with backslashes turned into slashes;
      // for example user.dir C:\games\hom and map level1 give C:/games/hom/data/temp/level1.
      if (Global.GAME_OVER) {
        Global.WORLD.loadGame(System.getProperty("user.dir").replace("\\", "/") + "/data/temp/" + currentMap);
      } else {
        String path = System.getProperty("user.dir").replace("\\", "/") + "/data/temp/" + currentMap;
        clear();
        Global.WORLD.loadGameMap(path);
      }
    }
  }

  /* ==================================================================================================== SAVE GAME ==================================================================================================== */

  public void saveGame(String saveName) {

    // data/temp must exist because the running map is written there before being copied into the
    // save.
    if (!FileSystem.fileExists("data")) {
      FileSystem.makeDirectory("data");
    }
    if (!FileSystem.fileExists("data/temp")) {
      FileSystem.makeDirectory("data/temp");
    }

    if (!FileSystem.fileExists("data")) {
      FileSystem.makeDirectory("data");
    }
    if (!FileSystem.fileExists("data/save")) {
      FileSystem.makeDirectory("data/save");
    }
    if (!FileSystem.fileExists("data/save/" + saveName)) {
      FileSystem.makeDirectory("data/save/" + saveName);
    }
    // The save folder is emptied first, so map files from an earlier save under the same name do
    // not stay beside the new ones.
    FileSystem.deleteFolderContent("data/save/" + saveName);

    try {
      String prevPath = "data/save/" + saveName + "/preview" + ".png";

      // The preview is a 150 by 90 PNG; if writing fails the error is logged and the rest of the
      // save still runs.
      BufferedImage preview = Images.resizeImage(Global.SCREEN.getScreenPreview(), 150, 90);
      ImageIO.write(preview, "PNG", new File(prevPath));
      System.out.println("Preview saved  " + prevPath);
    } catch (IOException ex) {
      Logger.getLogger(PlayerProfile.class.getName()).log(Level.SEVERE, null, ex);
    }

    ArrayList<String> lines = new ArrayList<String>();

    // The running map is written to temp and added to the visited set first, so the copy loop
    // below includes its latest state.
    Global.WORLD.saveRunningMap("data/temp/" + Global.WORLD.getMapName());
    visitedMaps.add(Global.WORLD.getMapName());

    // The title line is written only into hom.sav; loadSaveLine has no handler for it, so it is
    // ignored on load.
    lines.add("title " + Global.WORLD.getMapTitle());
    lines.add("map " + Global.WORLD.getMapName());
    for (String mapName : visitedMaps) {
      lines.add("visited " + mapName);

      FileSystem.copyFileFromTo("data/temp/" + mapName, "data/save/" + saveName + "/" + mapName);
    }
    lines = addVariables(lines);
    FileSystem.saveStringsAsTextFile("data/save/" + saveName + "/" + "hom.sav", lines);
  }

  /**
   * Appends the global counters to the given list and returns that same list.
   */
  private ArrayList<String> addVariables(ArrayList<String> lines) {
    lines.add("date " + DateToStr.getCurrentDate());
    lines.add("DIFFICULTY " + Global.DIFFICULTY);
    lines.add("music " + Global.SCREEN.music.getCurrentTrackName());

        
    // Keeps a running maximum: with a stored 300 and 420 seconds on START_TIME, 420 is stored and
    // written.
    int time = Global.START_TIME.actualSec();
    if (time > Global.MAX_CURRENT_GAME_LENGTH) {
      Global.MAX_CURRENT_GAME_LENGTH = time;
    }
    lines.add("MAX_CURRENT_GAME_LENGTH " + Global.MAX_CURRENT_GAME_LENGTH);  
    lines.add("GAME_LENGTH " + Global.GAME_LENGTH);
    lines.add("APP_CURRENT_GAME_EXECUTIONS " + Global.APP_CURRENT_GAME_EXECUTIONS);
    lines.add("CURRENT_GAME_MAP " + Global.CURRENT_GAME_MAP);
    lines.add("SCORE " + Global.SCORE);
    return lines;
  }

  /* ==================================================================================================== LOAD GAME ==================================================================================================== */
  private void loadSaveLine(String line) {
    // Only the first two whitespace-separated tokens are used; keys with no branch below, such as
    // title and date, are skipped.
    String[] val = line.split("\\s+");
    
    if (val[0].equals("visited")) {
      visitedMaps.add(val[1]);
    }
    if (val[0].equals("map")) {
      currentMap = val[1];
    }
    if (val[0].equals("DIFFICULTY")) {
      Global.DIFFICULTY = Float.parseFloat(val[1]);
    }
    if (val[0].equals("MAX_CURRENT_GAME_LENGTH")) {
      Global.MAX_CURRENT_GAME_LENGTH = Integer.parseInt(val[1]);
    }
    if (val[0].equals("GAME_LENGTH")) {
      Global.GAME_LENGTH = Integer.parseInt(val[1]);
      // The session timer restarts, so time counted from now adds to the loaded game length.
      Global.START_TIME = new TimeFPS();
    }
    if (val[0].equals("APP_CURRENT_GAME_EXECUTIONS")) {
      // Each load raises the stored execution count by one.
      Global.APP_CURRENT_GAME_EXECUTIONS = Integer.parseInt(val[1]) + 1;
    }
    if (val[0].equals("CURRENT_GAME_MAP")) {
      Global.CURRENT_GAME_MAP = val[1];
    }
    if (val[0].equals("SCORE")) {
      Global.SCORE = Integer.parseInt(val[1]);
    }
    if (val[0].equals("music")) {
      Global.SCREEN.music.tryToSetMusicTrack(val[1]);
    }
  }

  public void loadGame(String loadName) {
    
    // This is the same field changeMap sets to the entry position; it is cleared before the save
    // is loaded.
    Global.WORLD.mapPos = null;
    
    System.out.println("loadName: " + loadName);

    refeshtemp();

    // If the save folder is missing, no lines are read: the visited set stays empty and currentMap
    // keeps its old value.
    if (FileSystem.fileExists("data/save/" + loadName)) {
      ArrayList<String> lines = FileSystem.loadLinesFromTextFile("data/save/" + loadName + "/" + "hom.sav");
      for (String line : lines) {
        loadSaveLine(line);
      }
    }
    // Visited maps are copied back into temp because later map changes and progress saves read and
    // write only there.
    for (String mapName : visitedMaps) {

      FileSystem.copyFileFromTo("data/save/" + loadName + "/" + mapName, "data/temp/" + mapName);

    }

    System.out.println("currentMap: " + currentMap);
    if (Global.GAME_OVER) {
      Global.WORLD.loadGame(System.getProperty("user.dir").replace("\\", "/") + "/data/temp/" + currentMap);
    } else {
      String path = System.getProperty("user.dir").replace("\\", "/") + "/data/temp/" + currentMap;
      clear();
      Global.WORLD.loadGameMap(path);
    }
    
    System.out.println("PROFILE playerObjId " + playerObjId);
  }

  /* ==================================================================================================== CHANGE OF MAP ==================================================================================================== */
  public void changeMap(String mapName, String params, Point oldPosInMap, Point newPosInMap, String className) {

    // Leaves the running map and enters mapName: the old map is stored in temp, the target is
    // loaded from temp if visited or from resources otherwise, and the new map is stored and
    // marked visited right away.
    this.playerObjClass = className;

    if (!FileSystem.fileExists("data")) {
      FileSystem.makeDirectory("data");
    }
    if (!FileSystem.fileExists("data/temp")) {
      FileSystem.makeDirectory("data/temp");
    }

    System.out.println("params: " + params);

    // The entry position is published through both fields only for the duration of the load; both
    // are reset to null below.
    this.playerPosInMap = newPosInMap;

    Global.WORLD.mapPos = newPosInMap;
    this.playerParams = params;

    // Built before leaving so it names the old map and position; map cave left at (96,160) gives
    // "loadmap cave 96 160", which is handed to the new map at the end.
    String lastMapScript = "loadmap " + Global.WORLD.getMapName() + " " + oldPosInMap.x + " " + oldPosInMap.y;

    if (!Global.WORLD.isMinigame()) {
      Global.WORLD.saveRunningMap("data/temp/" + Global.WORLD.getMapName());
      visitedMaps.add(Global.WORLD.getMapName());
    }

    // Visited maps come from their saved copy in temp with an absolute path; others come from the
    // /data/maps/ resource path.
    if (visitedMaps.contains(mapName)) {
      String path = System.getProperty("user.dir").replace("\\", "/") + "/data/temp/" + mapName;
      System.out.println("loading visited map from temp... (" + path + ")");
      clear();
      Global.WORLD.loadGameMap(path);
    } else {
      System.out.println("loading just new map from resources... (" + mapName + ")");
      Global.WORLD.loadGameMap("/data/maps/" + mapName);
    }

    this.currentMap = Global.WORLD.getMapName();
    // Unlike the save before leaving, this one has no isMinigame check.
    Global.WORLD.saveRunningMap("data/temp/" + currentMap);
    visitedMaps.add(currentMap);

    playerPosInMap = null;
    Global.WORLD.mapPos = null;
    Global.WORLD.setLastMapStript(lastMapScript);
  }

  /**
   * Lists visited map names right-aligned 30 pixels from the window's right edge, 32 pixels apart
   * from y 150; the third name sits at y 214.
   */
  public void paint(Graphics2D g2) {
    int i = 0;
    for (String mapName : visitedMaps) {
      BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, mapName, Color.YELLOW);
      g2.drawImage(grText, (Global.SCREEN.window.width - (grText.getWidth() + 30)), 150 + (i * 32), null);
      i++;
    }
  }

}
