package hom;

import hom.AI.AI_v1;
import hom.LAN.events.CommandEvent;
import hom.LAN.events.DrawBlock;
import hom.LAN.events.DrawBlockUpdate;
import hom.LAN.events.SoundEvent;
import hom.LAN.packets.MapData;
import hom.LAN.packets.PlayerScreen;
import hom.controls.ControlsGame;
import hom.skills.Skill;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One game participant, either local or AI-driven ("automat"). Owns the camera, scores and
 * outgoing script, block and sound queues, which are drained into each PlayerScreen.
 */
public class Player {

  public ControlsGame controls = new ControlsGame(this);

  public Obj PLAYER;
  public int ID;
  public boolean AUTOMAT = false;

  public boolean PRINT_SCENE = false; // play sped up and scroll automaticaly

  private int width = Global.RESOLUTION_WIDTH, height = Global.RESOLUTION_HEIGHT;

  public Point screenCentre = new Point(0, 0);
  public int shiftX = 0, shiftY = 0;
  public Rectangle view = new Rectangle(0, 0, 0, 0);
  public int frags = 0, deaths = 0;
  public String OBJ_CLASS_NAME; // control this variable
  public float cameraSpeed = 50.0F;

  public AI_v1 AI = new AI_v1();


  int SCREEN_MAXIMAL_DIST = 3500; // how far the camera may lag behind the player before he is killed
  int scrollSpeed = 0;

  public HashSet<Obj> closeObjs = new HashSet<>(); // objs near player, used for collision test and determining if any use hint Alt / action button should be diplayed

  /**
   * communication buffers
   */
  private final BlockingQueue<String> screenScripts = new LinkedBlockingQueue<>();
  /**
   * Blocking queues, so events may be added while getPlayerScreen drains them.
   */
  private final BlockingQueue<DrawBlockUpdate> screebBlUpdates = new LinkedBlockingQueue<>();
  private final BlockingQueue<SoundEvent> sounds = new LinkedBlockingQueue<>();


  public Player(int id, boolean automat ) {

    ID = id;
    AUTOMAT = automat;
    if( AUTOMAT )
      OBJ_CLASS_NAME = AI_v1.playerObjClass;
    else
      OBJ_CLASS_NAME = Global.WORLD.singlePlayerProfile.getPlayerObjClass();

    // A playerObjId above -1 means the player object already exists in the world, so it is reused
    // instead of respawned.
    if( Global.WORLD.singlePlayerProfile.playerObjId > -1 ) {
      PLAYER = Global.WORLD.getObjByID( Global.WORLD.singlePlayerProfile.playerObjId );
      Global.WORLD.setPlayerObjClass(PLAYER.getName());
      updateGunsAndItems();
      PLAYER.setPlayerID(ID);
      // screenCentre is the same Point object as the player position until the camera loop
      // replaces it. Writes to one show in the other.
      screenCentre = PLAYER.position;

      // place player at the same map position he was
      if( Global.WORLD.singlePlayerProfile.playerPosInMap != null ) {
        // Both the current and the pending position are set, so neither keeps the old spot.
        PLAYER.newPosition.x = Global.WORLD.singlePlayerProfile.playerPosInMap.x;
        PLAYER.newPosition.y = Global.WORLD.singlePlayerProfile.playerPosInMap.y;

        PLAYER.position.x = Global.WORLD.singlePlayerProfile.playerPosInMap.x;
        PLAYER.position.y = Global.WORLD.singlePlayerProfile.playerPosInMap.y;
      }

    } else {

      respawnPlayer();
      System.out.println("PLAYER RESPAWN - id: " + PLAYER.id + " pl-id: " + PLAYER.playerID + " class: " + PLAYER.getName());
    }

    if (!Global.WORLD.singlePlayerProfile.getParams().isEmpty()) {

      Inventory inv = PLAYER.getInventory();

      if (inv != null && inv.itemGroups.size() > 0) {
        // Cleared before setParameters so the parameters rebuild the inventory, which is then sent
        // to the screen again.
        inv.cleanInventory();
      }

      PLAYER.setParameters(Global.WORLD.singlePlayerProfile.getParams());


      // send the inventory again after the parameters were applied
      if (inv != null && inv.itemGroups.size() > 0) {
        addScript(inv.getInventoryContent());
      }

      Weapons guns = PLAYER.getWeapons();
      if (guns != null && guns.weapons.size() > 0) {
        addScript(guns.getWeaponsContent());
        addScript("setgun " + guns.getCurrentWeaponName());
      }
    }

    // fade the screen in
    addScript("effect fade 20 20 false");
  }

  /**
   * Runs the map's enter script, if there is one.
   */
  public void mapOnEnter() {
    if( !Global.WORLD.getMapOnEnterScript().isEmpty() )
      PLAYER.useScript(Global.WORLD.getMapOnEnterScript());
  }

  /**
   * Runs the map's exit script, if there is one.
   */
  public void mapOnExit() {
    if( !Global.WORLD.getMapOnExitScript().isEmpty() )
      PLAYER.useScript(Global.WORLD.getMapOnExitScript());
  }

  public void updateGunsAndItems() {
    Inventory inv = PLAYER.getInventory();
    if (inv != null && inv.itemGroups.size() > 0) {
      addScript(inv.getInventoryContent()); // this is necessary
    }

    Weapons guns = PLAYER.getWeapons();
    if (guns != null && guns.weapons.size() > 0) {
      addScript(guns.getWeaponsContent()); // this is necessary
      addScript("setgun " + guns.getCurrentWeaponName());
    }
  }

  /**
   * Queued scripts reach the client with the next getPlayerScreen call.
   */
  public void addScript(String s) {
    screenScripts.add(s);
  }

  /**
   * block updates adds
   * @param dbu 
   */
  public void addBlockUpdate(DrawBlockUpdate dbu) {
    screebBlUpdates.add(dbu);
  }

  public String getType() {
    return "default";
  }

  public void respawnPlayer() {

    Point pos = new Point(0, 0);

    if (Global.WORLD.singlePlayerProfile.playerPosInMap != null) {
      pos.x = Global.WORLD.singlePlayerProfile.playerPosInMap.x;
      pos.y = Global.WORLD.singlePlayerProfile.playerPosInMap.y;
    } else {
      if (Global.WORLD.playerStartingPos.size() > 0) {
        // Starts at a random start point and scans forward with wrap-around. With 3 points and
        // firstIndex 1, it checks 1, 2, 0, then stops at 1 and uses it even if occupied.
        int firstIndex = Trigonometry.randInt(0, Global.WORLD.playerStartingPos.size()-1);
        int index = firstIndex; // start position index

        pos = Global.WORLD.playerStartingPos.get(index);
        while (!Global.WORLD.isPlaceFree(World.getPlayerPosRectangle(pos))) {

          index++;
          if (index == Global.WORLD.playerStartingPos.size()) {
            index = 0;
          }
          pos = Global.WORLD.playerStartingPos.get(index);

          // all starting positions checked? use the first one.
          if (index == firstIndex) {
            break;
          }

        }
      } // else no starting positions defined - player starts at 0,0.
    }

    // no valid player class found - fix it here - set default!
    if( OBJ_CLASS_NAME.isEmpty() ) {
      OBJ_CLASS_NAME = "HumanPlayerJacket";
    }

    Obj o = Objs.getObj(OBJ_CLASS_NAME, pos);

    PLAYER = o;
    PLAYER.setPlayerID(ID);
    Global.WORLD.addObject(o);
    screenCentre = PLAYER.position;

    // reset
    addScript( "invclear" );
    addScript( "weaponsclear" );

    closeObjs.clear(); // reset
    
    Weapons guns = PLAYER.getWeapons();
    if( guns != null && guns.weapons.size() > 0 ) {
      addScript(guns.getWeaponsContent());
      addScript("setgun " + guns.getCurrentWeaponName());
    }
    
    // reset ai
    if( AUTOMAT && AI != null )
      AI.clear();
  }

  public void run() {

    if (!PRINT_SCENE) {

      if (PLAYER != null) {

        if (PLAYER.dead) {
          // decay counts down each tick while dead. At 60, multiplayer deaths are counted once.
          // After it reaches 0, the else branches below run.
          PLAYER.decay--;
          if (PLAYER.decay == 60 && !Global.SINGLEPLAYER && !Global.GAME_OVER) {
            deaths++;
            addScript("effect menu 5 5 stats " + Global.WORLD.getPlayerFragsAndDeathsInfo());
          }
        }

        if (!PLAYER.dead || PLAYER.decay > 0) {

          // SCROLLING
          // note: dead stays true while the body decays
          Point newPos = Ground.positionToBlockCentre(PLAYER.position);

          // Camera look-ahead toward the aim target, clamped to a quarter of the screen, e.g. at
          // most 320 px for a width of 1280.
          int maxW = PLAYER.target.x - PLAYER.position.x;
          int maxH = PLAYER.target.y - PLAYER.position.y;

          if (maxW > Global.RESOLUTION_WIDTH / 4) {
            maxW = Global.RESOLUTION_WIDTH / 4;
          }
          if (maxW < -Global.RESOLUTION_WIDTH / 4) {
            maxW = -Global.RESOLUTION_WIDTH / 4; //left
          }

          if (maxH > Global.RESOLUTION_HEIGHT / 4) {
            maxH = Global.RESOLUTION_HEIGHT / 4;
          }
          if (maxH < -Global.RESOLUTION_HEIGHT / 4) {
            maxH = -Global.RESOLUTION_HEIGHT / 4;
          }

          newPos.x = PLAYER.position.x + maxW;
          newPos.y = PLAYER.position.y + maxH;

          int diff = Trigonometry.twoPointDistance(screenCentre, newPos);

          // If the camera falls more than SCREEN_MAXIMAL_DIST behind and the player is still
          // accelerating hard, the player dies.
          if( diff > SCREEN_MAXIMAL_DIST ) { // too far away - player leaves screen
            if( PLAYER.acceleration > 50  ) {
              if( Global.SINGLEPLAYER ) // multiplayer deaths are counted when decay reaches 60
                deaths++;
              PLAYER.die();
            }
          }

          // Number of line steps the camera moves this tick, e.g. a distance of 500 at speed 50
          // gives 10. Below 50 the camera does not move.
          int screenMove = (int) (diff / cameraSpeed);

          while (screenMove > 0) {

            screenCentre = Trigonometry.getNextLinePoint(screenCentre.x, screenCentre.y, newPos.x, newPos.y);
            if (screenCentre.equals(newPos)) {
              break;
            }

            screenMove--;
          }

          // If the map is smaller than the screen on an axis, the camera is centred on the map on
          // that axis.
          if (screenCentre == PLAYER.position) screenCentre = new Point(screenCentre);
          if (Global.WORLD.ground.bigBox.height < Global.RESOLUTION_HEIGHT) {
            screenCentre.y = Global.WORLD.ground.bigBox.y + Global.WORLD.ground.bigBox.height / 2;
          }
          if (Global.WORLD.ground.bigBox.width < Global.RESOLUTION_WIDTH) {
            screenCentre.x = Global.WORLD.ground.bigBox.x + Global.WORLD.ground.bigBox.width / 2;
          }

        } else if (Global.SINGLEPLAYER) {
          Global.SCREEN.gameOver();
        } else if (!Global.GAME_OVER) { // multiplayer - respawn the player
          respawnPlayer();
        }

      } else {
        System.out.println("PLAYER! NULLLLLLLLLLLLLL");
      }

      // width and height may be a client's screen size, set through setPlayerScreenSize.
      shiftX = screenCentre.x - width / 2;
      shiftY = screenCentre.y - height / 2;
      view = new Rectangle(shiftX, shiftY, width, height);

      closeObjs = PLAYER.getObjsFromBox();

      // run our AI controller
      if( AUTOMAT &&  AI != null && !PLAYER.dead) {

        AI.run( view, PLAYER );

        for( Obj o: closeObjs ) {
          // collide() here means use-activation on nearby objects, not physical collision.
          if( PLAYER.playerCollide() ) // test if there is something to use near human position - Stand in front of object and press activate-use, if you are close to it.
            o.collide(); // use activate not real collision here
        }

        // get screen fragment and process all data - create ai actions
        Rectangle tempView = new Rectangle(PLAYER.position.x - width / 2, PLAYER.position.y - height / 2, width, height);
        AI.processScreen(tempView, PLAYER);

      }

      // test if game is not over
      if( !Global.SINGLEPLAYER && Global.GAME_OVER ) {
        addScript("effect menu 25 25 multires "+Global.WORLD.getPlayerFragsAndDeathsInfo());
        addScript("game_over");
      }

    }
    
    // Runs even in PRINT_SCENE mode, so key releases are never missed.
    controls.checkReleasedKeys();

  }

  public void setPlayerScreenSize(int screenWidth, int screenHeight) {
    width = screenWidth;
    height = screenHeight;
  }

  /**
   * Applies a controller command to this player's controls.
   * @param ce CommandEvent
   */
  public void processCommands(CommandEvent ce) {

      ce.apply(controls);
  }

  /**
   * map of blocks, any update functions are run sepearately when update is received.
   * @return MapData block and textures
   */
  public MapData getMapData() {
    MapData md = new MapData(ID);

    HashSet<DrawBlock> blocks = new HashSet<>();
    for (Block b : Global.WORLD.ground.blocksPositionMap.values()) {
      DrawBlock db = b.getDrawEvent();
      md.addBlock(db);
    }

    for (Texture t : Global.WORLD.textures) {
      md.addTexture(t);
    }

    return md;
  }

  /**
   * Creates player screen class to render data on client which can be:
   *  1) this game player
   *  2) remote game player
   * @return PlayerScreen
   */
  public PlayerScreen getPlayerScreen() {

    PlayerScreen ps = new PlayerScreen(shiftX, shiftY, PLAYER.position.x, PLAYER.position.y);
    ps.paused = Global.PAUSE;

    HashSet<Obj> objsSet = new HashSet<>();
    for (Obj o : Global.WORLD.getObjects()) {
      if (Global.SINGLEPLAYER) {
        // Single player also sends objects whose box, enlarged by 200x150, touches the view.
        // Multiplayer sends only objects touching the exact box.
        if (view.contains(o.position) || view.intersects(o.getEnlargedBox(200, 150)) ) {
          objsSet.add(o);
        }
      } else {
        if (view.contains(o.position) || view.intersects(o.box) ) {
          objsSet.add(o);
        }
      }
    }

    // handle layering - draw order
    ArrayList<ObjShell> sortedObj = new ArrayList<>();
    for (Obj o : objsSet) {
      sortedObj.add(new ObjShell(o));
    }
    // Order is layer ascending, layerPos ascending, layerBottom descending, then id descending.
    // Objects are added to the screen in that order.
    Collections.sort(sortedObj, new ObjLayerComparator());


    for (ObjShell os : sortedObj) {
      ps.addObj(os.o.getDrawEvent());
    }

    if (PLAYER != null) {
      if (PLAYER.dead) {
        ps.energyRatio = 0;
      } else {
        // Energy is scaled to 0-255, e.g. 50/100 gives 127. Above 127 the byte is negative, so
        // readers must treat it as unsigned.
        ps.energyRatio = (byte) (255 * ((float) PLAYER.energy / (float) PLAYER.maxEnergy));

        for (Obj o : closeObjs) {

          if (PLAYER.playerCollide()) // test if there is something to use near human position - Stand in front of object and press activate-use, if you are close to it.
          {
            o.collide(); // use activate not real collision is here
          }

          // Group 2 never gets the use hint.
          if (!o.dead && o.showUseHint() && PLAYER.getGroupID() != 2) {
            ps.showUseHint = true;
          }
        }
      }

      // short casts wrap values above 32767.
      ps.frags = (short) frags;
      ps.deaths = (short) deaths;
      ps.score = (short) PLAYER.getObjScore();

      Weapons weapons = PLAYER.getWeapons();
      if (weapons != null) {
        ps.ammoPrimaryCount = (short) weapons.getPrimaryAmmoCount();
        ps.ammoSecondaryCount = (short) weapons.getSecondaryAmmoCount();
      }

      ps.playerSkills = getPlayerSkills();

    }

    if (screebBlUpdates.size() > 0) {
      System.out.println("Player " + ID + " screebBlUpdates.size() " + screebBlUpdates.size());
      List<DrawBlockUpdate> ar = new ArrayList<>();
      // drainTo moves every queued update, so each one is sent exactly once.
      screebBlUpdates.drainTo(ar);
      ps.setBlockUpdates(ar.toArray(new DrawBlockUpdate[ar.size()]));
    }

    if (screenScripts.size() > 0) {
      List<String> ar = new ArrayList<>();
      screenScripts.drainTo(ar);
      ps.setScripts(ar.toArray(new String[ar.size()]));
    }


    ps.addSounds(sounds);

    return ps;
  }

  public short[] getPlayerSkills() {

    ArrayList<Short> playerSkills = new ArrayList<>();

    Weapons w = PLAYER.getWeapons();
    if (w != null) {
      if (w.disabled) {
        playerSkills.add((short) 15616); // weapon disabled
      }
    }

      if (PLAYER.mode == 1) {
          playerSkills.add((short) 15872); // bird mode
      }

    for (Skill s : PLAYER.skills.values()) {
      if (s.getPlayerSkillID() > -1) {
        playerSkills.add(s.getPlayerSkillValID());
      }
    }

    if (playerSkills.size() > 0) {
      short[] skillArray = new short[playerSkills.size()];
      int i = 0;
      for (short val : playerSkills) {
        skillArray[i] = val;
        i++;
      }

      return skillArray;
    }

    // Returns null, not an empty array, when there are no skills.
    return null;
  }

  public static void setExplosionEffect(Point position, int radius, int intensity, int duration) {

    // The radius is squared to compare against squared distances without a square root. With
    // radius 100, intensity 10 and distance 50, the shake is 10*(1-2500/10000), i.e. 7.
    radius *= radius;

    for (Player p : Global.WORLD.getPlayers()) {
      int dist = Trigonometry.twoPointSquaringDistance(position, p.screenCentre); // calculate ratio screen position
      if (dist < radius) {

        int i = (int) (intensity * (1 - (float) dist / radius));
        p.addScript("effect shake " + i + " " + duration + " " + duration);
      }
    }

  }

  /**
   * Add every event to player, ensure positioning there.
   * @param intensity float 0.0 - 1.0
   * @param balance -1.0 - 1.0 left to right
   * @param sound enumeration type
   */
  public void addSound(float intensity, float balance, Sounds sound) {
    // Intensity 0.0-1.0 is sent as 0-100, and balance -1.0-1.0 as -32767 to 32767.
    sounds.add(new SoundEvent((int)(intensity*100f), (int)(balance*Short.MAX_VALUE),  sound));
  }

  /**
   * Sends a sound to every player within the radius of the position.
   * @param position sound source position
   * @param radius audible radius
   * @param sourceID id of the sound source
   * @param sound sound to play
   * @param forcedPlay play even if this source already has a running sound
   */
  public static void setSoundEffect(Point position, int radius, int sourceID, Sounds sound, boolean forcedPlay) {

    // Without forcedPlay, a source with a sound still running stays silent. Its entry is stored
    // with the sound's blockingLoops.
    if( !forcedPlay && Global.WORLD.runningSounds.containsKey(sourceID) )
            return;

    int radius2 = radius * radius;



    for (Player p : Global.WORLD.getPlayers()) {

      int dist = Trigonometry.twoPointSquaringDistance(position, p.PLAYER.position); // calculate ratio screen position

      if (dist < radius2) {

        float intensity = 40 * ( (float) dist / radius2);

        dist = position.x - p.PLAYER.position.x; // screen position X in left or right channel.
        // Negative when the source is to the player's left. Inside the radius it stays within -1
        // to 1.
        float balance = (float) dist / radius;


        p.addSound(intensity, balance, sound);

        if( !forcedPlay )
                Global.WORLD.runningSounds.put(sourceID, sound.blockingLoops);

      }
    }

  }

  /**
   * Layer values are read once, so the sort sees fixed keys even if the object changes during
   * sorting.
   */
  public class ObjShell {

    int layer;
    int layerPos;
    int layerBottom;

    Obj o;

    public ObjShell(Obj o) {
      layer = o.getLayer();
      layerPos = o.getLayerPos();
      layerBottom = o.getLayerBottom();

      this.o = o;
    }
  }

  public class ObjLayerComparator implements Comparator<ObjShell> {

    @Override
    public int compare(ObjShell o1, ObjShell o2) {

        // The subtraction comparisons assume the differences fit in an int.
        int sComp =  o1.layer - o2.layer;

        if( sComp != 0 ) return sComp;

        sComp = o1.layerPos - o2.layerPos;
        if( sComp != 0 ) return sComp;

        sComp = o2.layerBottom - o1.layerBottom;
        if( sComp != 0 ) return sComp;

        // The id tie-break gives a total order, so equal layers always draw in the same order.
        return o2.o.id - o1.o.id;
    }

  }

}
