/*
 * Drives the game client's screen: each paint call either draws the level editor view or, in game
 * mode, sends the queued player commands to the server over an ObjectSocket, blocks for one reply,
 * and acts on it as a rendered frame, new map data, player info or a server string. Server script
 * lines update weapons, inventory, messages, screen effects and GUIs, which are drawn over that
 * frame. refreshScreen resets most per-session state and every connect method calls it before
 * connecting, while quitToMainMenu tears the session down and restores the main menu. It also
 * builds back and front texture maps with baked light and soot.
 */
package hom;

import hom.LAN.ObjectSocket;
import hom.LAN.events.CmdKeyPress;
import hom.LAN.events.CommandEvent;
import hom.LAN.events.DrawBlock;
import hom.LAN.events.DrawTexture;
import hom.LAN.packets.MapData;
import hom.LAN.packets.PlayerCommands;
import hom.LAN.packets.PlayerScreen;
import hom.controls.ControlsEditor;
import hom.controls.ControlsScreen;
import hom.drawing.SkillIcons;
import hom.guis.InfoMenu;
import hom.guis.MenuComputer;
import hom.guis.MenuGame;
import hom.guis.MenuGameOver;
import hom.guis.MenuMain;
import hom.guis.MenuMultiRadar;
import hom.guis.MenuOutro;
import hom.guis.MenuOutroDemo;
import hom.guis.PanelEditorBlocks;
import hom.guis.PanelEditorMaps;
import hom.guis.PanelEditorMinimap;
import hom.guis.PanelEditorObjs;
import hom.guis.PanelEditorPlayerStarts;
import hom.guis.PanelEditorTextures;
import hom.guis.StartScreen;
import hom.particles.EffectSoot;
import hom.particles.Particle;
import hom.screeneffects.ScreenEffect;
import hom.screeneffects.ScreenEffectFadeOutIn;
import hom.screeneffects.ScreenEffectFlash;
import hom.screeneffects.ScreenEffectHit;
import hom.screeneffects.ScreenEffectMessage;
import hom.screeneffects.ScreenEffectShake;
import hom.screeneffects.ScreenEffectShowMenu;
import hom.screeneffects.ScreenEffectText;
import hom.utils.TimeFPS;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Methods here refer both to this and to Global.SCREEN, for example refreshScreen clears
 * Global.SCREEN.GUIs; they only act on the same object when this instance is the one stored in
 * Global.SCREEN.
 */
public class Screen {

    /**
     * Command events waiting to go out with the next PlayerCommands packet in paintGameMode; a
     * ConcurrentLinkedQueue, so addPlayerEvent may be called from threads other than the painting
     * one. refreshScreen drops anything still queued.
     */
    private final ConcurrentLinkedQueue<CommandEvent> playerEvents = new ConcurrentLinkedQueue<>();
    /**
     * Inventory as object name to count; processScripts keeps every stored count at 1 or more by
     * removing an entry instead of storing 0.
     */
    public HashMap<String, Short> invContent = new HashMap<>();
    /**
     * Weapon to flag; insertion order is kept and fixes the row order in paintWeapons, and a false
     * flag draws that weapon's icon greyed.
     */
    public LinkedHashMap<Guns, Boolean> weapons = new LinkedHashMap<>();
    public Guns currentGun = null;
    /**
     * Visible area in screen pixels; in edit mode paintEditMode moves its x and y so it is centred
     * on editorScreenCentre, while game mode only uses its size.
     */
    public Rectangle window = new Rectangle(0, 0, Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);
    /**
     * GUIs keyed by name and sorted by key, not by insertion: paintGUIs draws them in descending
     * key order, so the smallest key ends up on top, and getLastGUI returns that same entry.
     * Putting a GUI under a name already present replaces the old one.
     */
    public ConcurrentSkipListMap<String, GUI> GUIs = new ConcurrentSkipListMap<>();
    public GUI activeGUI = null; //currently active GUI on screen - if it blocks - no controls
    /**
     * Running screen effects keyed by name, so addEffect with a name already present replaces that
     * effect; the key "fade" is checked elsewhere to hide the HUD and to block gameMenu.
     */
    public ConcurrentHashMap<String, ScreenEffect> effects = new ConcurrentHashMap<>();
    public Controls controls;
    private static final SkillIcons skillIcons = new SkillIcons();

    /**
     * -1 means no player is assigned; paintGameMode then paints black without contacting the
     * server, and quitServer and resetClientMiniserver send nothing.
     */
    public int playerID = -1;
    public PlayersInfo PLAYERS = new PlayersInfo(0);
    private ObjectSocket conn;

    /**
     * Restarted on every game frame by updateTime, which reads it first so tranfer_time holds what
     * getFPS reports across one whole frame.
     */
    private TimeFPS tranfer_time_last = new TimeFPS();
    public long tranfer_time = 0;

    public Point editorScreenCentre = new Point(0, 0);
    private List<Particle> particles = new LinkedList<>();
    public ArrayList<ScreenEffectMessage> messages = new ArrayList<>();
    /**
     * Static map blocks and textures collected as input for generateLightMap; refreshScreen
     * empties both.
     */
    public HashMap<Point, DrawBlock> unchangedBlocks = new HashMap<>();
    public ArrayList<Texture> unchangedTextures = new ArrayList<>();

    public Point playerPos = new Point(0, 0);
    public boolean showUseHint = false; //show hint above the player - press e to use (can use something or via minimap computer...)
    public boolean showPlayerGUIs = true; //show by effect - 3rd person gui

    String info = "";
    /**
     * Set true when MapData arrives and false again after the first PlayerScreen is painted.
     */
    public boolean mapset = true; //correct map was transefered and set in world

    //processing of textures and lightmap
    public Rectangle texturesBox;
    public int lightSumLast;
    public Color envColor;
    /**
     * Current back and front texture maps; bindTextureToBackMap paints soot straight into back, so
     * back must exist before soot arrives.
     */
    public SceneTextures sceneTextures = new SceneTextures();
    /**
     * Every soot mark placed so far; generateLightMap redraws them onto a freshly built back map
     * and saveSootTextures writes them out as lines.
     */
    public ArrayList<DrawTexture> sootTextures = new ArrayList<>();
    /**
     * Allocated as TYPE_BYTE_GRAY by refreshScreen, so any frame rendered into it comes out grey,
     * which gives the paused look.
     */
    BufferedImage screenPaused;

    /**
     * True when this client also hosts the local server; quitServer then sends CLOSE instead of
     * QUIT.
     */
    public boolean LANserver = false;
    public boolean pause = false;

    public static Music music = new Music(Global.MUSIC_VOL);

    /**
     * Starts on the start screen GUI with screen controls.
     */
    public Screen() {
        controls = new ControlsScreen();
        StartScreen start = new StartScreen("Start");
        this.GUIs.put(start.name, start);
    }

    /**
     * Replaces all GUIs with the main menu and resets controls; unlike quitToMainMenu it leaves
     * the connection, world and playerID untouched.
     */
    public void mainScreen() {
        this.GUIs.clear();
        this.controls = new ControlsScreen();
        MenuMain menu = new MenuMain("MenuMain");
        this.GUIs.put(menu.name, menu);
    }

    /**
     * Resets per-session client state before a new connection or after quitting. It clears
     * Global.SCREEN.GUIs but not playerID, conn or LANserver; callers that need those reset do it
     * themselves, as quitToMainMenu does.
     */
    public void refreshScreen() {

        Global.INFO = "";
        this.lightSumLast = 0;
        this.envColor = Color.WHITE;
        Global.SCREEN.GUIs.clear();
        System.out.println("refresh screen...");
        this.unchangedBlocks.clear();
        this.unchangedTextures.clear();
        this.messages.clear();
        playerEvents.clear();
        this.invContent.clear();
        this.weapons.clear();
        this.currentGun = null;
        this.effects.clear();
        this.sceneTextures.Clear();
        // A new grey buffer per refresh, sized to the current resolution.
        this.screenPaused = new BufferedImage(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT, BufferedImage.TYPE_BYTE_GRAY);
        this.showPlayerGUIs = true;
        this.particles.clear();
        this.sootTextures.clear();
        this.activeGUI = null;
    }

    /**
     * Returns the GUI with the smallest name key, which is the one paintGUIs draws last, or null
     * when none is open; with "MenuGame" and "Radar" both open it returns "MenuGame".
     */
    public GUI getLastGUI() {
        if (this.GUIs.isEmpty()) {
            return null;
        } else {
            return this.GUIs.firstEntry().getValue();
        }
    }

    /**
     * Switches to the level editor: EDIT_MODE makes paintGameGraphics take the editor path, editor
     * controls are installed and six panels are stored under the names passed in, which differ
     * from some class names, e.g. the start-position panel is keyed "PanelEditorMisc".
     */
    public void establishEditor() {
        this.GUIs.clear();
        Global.EDIT_MODE = true;
        this.controls = new ControlsEditor();
        PanelEditorBlocks panelBl = new PanelEditorBlocks("PanelEditorBlocks");
        this.GUIs.put(panelBl.name, panelBl);
        PanelEditorObjs panelObj = new PanelEditorObjs("PanelEditorObjs");
        this.GUIs.put(panelObj.name, panelObj);
        PanelEditorPlayerStarts panelMisc = new PanelEditorPlayerStarts("PanelEditorMisc");
        this.GUIs.put(panelMisc.name, panelMisc);
        PanelEditorTextures panelTex = new PanelEditorTextures("PanelEditorTextures");
        this.GUIs.put(panelTex.name, panelTex);
        PanelEditorMaps panelRooms = new PanelEditorMaps("PanelEditorRooms");
        this.GUIs.put(panelRooms.name, panelRooms);
        PanelEditorMinimap panelMinimap = new PanelEditorMinimap("PanelEditorMinimap");
        this.GUIs.put(panelMinimap.name, panelMinimap);
    }

    /**
     * Appends one line per soot mark to the given list and returns that same list, so a caller can
     * chain it into a save.
     */
    public ArrayList<String> saveSootTextures(ArrayList<String> lines) {
        for (DrawTexture dt : this.sootTextures) {
            lines.add(dt.getStringLine());
        }
        return lines;
    }

    public void addSoot(DrawTexture dt) {
        this.sootTextures.add(dt);
    }

    /**
     * A particle is kept when the game is over, otherwise only while not paused; during a pause it
     * is dropped, not deferred.
     */
    public void addParticle(Particle p) {
        if (Global.GAME_OVER) {
            this.particles.add(p);
        } else if (!Global.PAUSE) {
            //while paused - particles are not added
            this.particles.add(p);
        }
    }

    public void cleanParticles() {
        this.particles.clear();
    }

    /**
     * Queued events leave with the next game frame's PlayerCommands.
     */
    public void addPlayerEvent(CommandEvent ce) {
        this.playerEvents.offer(ce);
    }

    /**
     * Starts the local server on a new thread, then polls establishLocalClient from the calling
     * thread 100 ms apart until it connects. After the third failure c is 3, the session returns
     * to the main menu with an info box and LANserver ends false; a connect on the first, second
     * or third try leaves c at most 2 and LANserver true.
     */
    public void establishServer(final int numOfClients, final boolean singleplayer) {
        Global.addLogMessage("---------------------------------------------------------------");
        Global.addLogMessage("GAME STARTED - #CLIENTS " + numOfClients + " SINGLE PLAYER " + singleplayer);
        (new Thread() {
            @Override
            public void run() {
                Global.LAN_SERVER = new LAN_serverLocal(numOfClients, singleplayer);
            }
        }).start();
        //wait for the server establishing...
        int c = 0;
        // establishLocalClient calls refreshScreen on each attempt, so every retry starts from a
        // cleared screen.
        while (!Global.SCREEN.establishLocalClient()) {
            try {
                c++;
                System.out.println("Trying to establish Local Client - attempt " + c);
                Thread.sleep(100);
                if (c > 2) {
                    this.quitToMainMenu();
                    InfoMenu info = new InfoMenu("Info", "Problem to establish local client - please check the port.", Global.PAUSE, 100, Color.WHITE);
                    Global.SCREEN.GUIs.put(info.name, info);
                    break;
                }
            } catch (InterruptedException ex) {
                Logger.getLogger(Screen.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Equivalent to "connected", because the loop only leaves with c above 2 through the
        // failure break.
        this.LANserver = c <= 2;
        if (Global.LAN_SERVER == null) {
            System.out.println("GlobalVars.LAN_SERVER == null");
        } else {
            System.out.println("GlobalVars.LAN_SERVER is not null");
        }
    }

    /**
     * Connects to a remote server and announces this client with "MULTI_PLAYER" plus the current
     * playerID, which is -1 unless set earlier. On IOException it returns to the main menu, shows
     * an info box and returns false.
     */
    public boolean establishClient(String ipAdress, int port) {
        try {
            this.refreshScreen();
            Global.SINGLEPLAYER = false;
            this.conn = new ObjectSocket(ipAdress, port);
            this.conn.send("MULTI_PLAYER " + this.playerID);
            System.out.println("conected to server..." + ipAdress + "...");
            Global.GAME_OVER = false;
            return true;
        } catch (IOException ex) {
            Logger.getLogger(Screen.class.getName()).log(Level.SEVERE, null, ex);
            this.quitToMainMenu();
            InfoMenu info = new InfoMenu("Info", "Problem to connect to the server - please check the address and port.", Global.PAUSE, 100, Color.WHITE);
            Global.SCREEN.GUIs.put(info.name, info);
        }
        return false;
    }

    /**
     * Same handshake as establishClient, but over a socket opened by the caller.
     */
    public void setClient(ObjectSocket objSocket) {
        this.refreshScreen();
        Global.SINGLEPLAYER = false;
        this.conn = objSocket;
        this.conn.send("MULTI_PLAYER " + this.playerID);
        System.out.println("conected to server...");
        Global.GAME_OVER = false;
    }

    /**
     * Connects to the local server on Global.PORT_LOCAL with a "SINGLE_PLAYER" handshake and
     * restarts Global.START_TIME; failures are only logged, leaving establishServer to retry.
     */
    public boolean establishLocalClient() {
        try {
            this.refreshScreen();
            this.conn = new ObjectSocket("127.0.0.1", Global.PORT_LOCAL);
            this.conn.send("SINGLE_PLAYER " + this.playerID);
            System.out.println("conected to server...local...");
            Global.GAME_OVER = false;
            Global.START_TIME = new TimeFPS();
            return true;
        } catch (IOException ex) {
            Logger.getLogger(Screen.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Clears the screen, then asks the server to reset only when connected with an assigned
     * player.
     */
    public void resetClientMiniserver() {
        this.refreshScreen();
        if (this.conn != null && this.playerID > -1) {
            this.conn.send("RESET");
        }
    }

    /**
     * Sends nothing when no player is assigned; otherwise the host sends CLOSE through close, a
     * joined client sends QUIT, and either way conn is dropped so later game frames paint black.
     */
    private void quitServer() {
        if ((this.conn != null) && (this.playerID > -1)) {
            if (this.LANserver) {
                this.close();
            } else {
                this.conn.send("QUIT");
            }
            this.conn = null;
        }
    }

    private void close() {
        if (this.conn != null) {
            this.conn.send("CLOSE");
            this.conn = null;
        }
    }

    /**
     * Renders one frame off screen; in game mode this goes through paintGameMode, so it performs a
     * full send and receive with the server and updates the timing too.
     */
    public BufferedImage getScreenPreview() {
        BufferedImage preview = Images.createCompatibleImage(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);
        Graphics2D gPreview = preview.createGraphics();
        paintGameGraphics(gPreview);
        return preview;
    }

    /**
     * Only draws each effect's front layer; unlike runScreenEffects it neither advances nor
     * removes effects.
     */
    public void runScreenEffectsFront(Graphics2D g2, Rectangle screen) {
        if (!this.effects.isEmpty()) {
            for (ScreenEffect se : this.effects.values()) {
                se.drawFront(g2, screen);
            }
        }
    }

    /**
     * Runs each effect once and removes finished ones through the iterator, which
     * ConcurrentHashMap allows during iteration.
     */
    public void runScreenEffects(Graphics2D g2, Rectangle screen) {
        Iterator<Map.Entry<String, ScreenEffect>> it = this.effects.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ScreenEffect> entry = it.next();
            entry.getValue().run(g2, screen);
            if (entry.getValue().isFinished()) {
                it.remove();
            }
        }
    }

    /**
     * Applies server script lines; each is split on whitespace into a keyword in val[0] and its
     * arguments, and unknown keywords are ignored. Arguments cannot contain spaces, so a message
     * text arrives as one token.
     */
    public void processScripts(String[] scripts) {
        for (String s : scripts) {
            String[] val = s.split("\\s+");
            if (val[0].equals("game_over")) {
                Global.GAME_OVER = true;
                System.out.println("Game over!");
            } else if (val[0].equals("gun")) { //add weapon
                this.weapons.put(Guns.valueOf(val[1]), true);
            } else if (val[0].equals("gun-")) { //remove weapon
                this.weapons.remove(Guns.valueOf(val[1]));
            } else if (val[0].equals("gunon")) { //set active gun
                this.weapons.put(Guns.valueOf(val[1]), true);
            } else if (val[0].equals("gunoff")) { //set inactive gun
                this.weapons.put(Guns.valueOf(val[1]), false);
            } else if (val[0].equals("setgun")) { //set gun=display it
                this.currentGun = Guns.valueOf(val[1]);
            } else if (val[0].equals("weaponsclear")) { //clear gun
                this.weapons.clear();
                this.currentGun = null;
            } else if (val[0].equals("guns")) {
                // "guns" replaces the whole weapon map from arguments of the form name@flag, so a
                // token ending in "@false" adds that weapon greyed out; currentGun is left as it
                // was.
                this.weapons.clear();
                for (int i = 1; i < val.length; i++) {
                    String[] v = val[i].split("\\@");
                    this.weapons.put(Guns.valueOf(v[0]), Boolean.parseBoolean(v[1]));
                }
            } else if (val[0].equals("invadd")) { //add object into the inventory
                // An item seen for the first time gets count 1; a second invadd of it makes 2.
                if (this.invContent.containsKey(val[1])) {
                    this.invContent.replace(val[1], (short) (this.invContent.get(val[1]) + 1));
                } else {
                    this.invContent.put(val[1], (short) 1);
                }
            } else if (val[0].equals("invrem")) { //remove object from the inventory
                // Decrements while above 1 and removes the entry at 1, so a count never reaches 0.
                if (this.invContent.get(val[1]) > 1) {
                    this.invContent.replace(val[1], (short) (this.invContent.get(val[1]) - 1));
                } else {
                    this.invContent.remove(val[1]);
                }
            } else if (val[0].equals("invclear")) { //clear the inventory
                this.invContent.clear();
            } else if (val[0].equals("inv")) { //set all inventory 
                this.invContent.clear();
                // Repeated names count up, so "inv a a b" gives a=2 and b=1.
                for (int i = 1; i < val.length; i++) {
                    if (this.invContent.containsKey(val[i])) {
                        this.invContent.replace(val[i], (short) (this.invContent.get(val[i]) + 1));
                    } else {
                        this.invContent.put(val[i], (short) 1);
                    }
                }
            } else if (val[0].equals("effect")) {
                applyEffect(val);
            } else if (val[0].equals("message")) {
                addSound(new Sound(Sounds.MESSAGE, 1.0f, 0.0f));
                // Display time grows with text length: a 5-character text gives 5 * 6 + 100 = 130.
                int duration = val[2].length() * 6 + 100;
                this.messages.add(new ScreenEffectMessage(val[0], duration, duration, Byte.parseByte(val[1]), val[2]));
            } else if (val[0].equals("MSG")) { //message
                addSound(new Sound(Sounds.MESSAGE, 1.0f, 0.0f));
                int duration = val[2].length() * 6 + 100;
                this.messages.add(new ScreenEffectMessage(val[0], duration, duration, val[1], val[2]));
            } else if (val[0].equals("x")) {
                // "x" places a soot mark at x, y with the given size.
                bindTextureToBackMap(Integer.parseInt(val[1]), Integer.parseInt(val[2]), Integer.parseInt(val[3]));
            }
        }
    }

    /**
     * Handles an "effect" script line where val[1] names the effect; each kind reads its own
     * number of arguments from val[2] onwards. The checks are separate ifs, but val[1] can equal
     * only one of the names.
     */
    public void applyEffect(String[] val) {
        if (val[1].equals("shake")) {
            // A shake already running is only strengthened: intensity and duration each take the
            // larger of old and new, so a new intensity 3 over a running 5 keeps 5. A longer
            // duration also resets maxDuration to it.
            if (this.effects.containsKey(val[1])) {
                ScreenEffectShake ses = (ScreenEffectShake) this.effects.get(val[1]);
                if (ses.intensity < Integer.parseInt(val[2])) {
                    ses.intensity = Integer.parseInt(val[2]);
                }
                if (ses.duration < Integer.parseInt(val[3])) {
                    ses.duration = Integer.parseInt(val[3]);
                    ses.maxDuration = ses.duration;
                }
            } else {
                addEffect(new ScreenEffectShake(val[1], Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
            }
        }
        if (val[1].equals("fade")) {
            addEffect(new ScreenEffectFadeOutIn(val[1], Integer.parseInt(val[2]), Integer.parseInt(val[3]), Boolean.parseBoolean(val[4])));
        }
        if (val[1].equals("outro")) {
            MenuOutro outro = new MenuOutro("MenuOutro", Boolean.parseBoolean(val[2]));
            Global.SCREEN.GUIs.put(outro.name, outro);
        }
        if (val[1].equals("doutro")) {
            MenuOutroDemo doutro = new MenuOutroDemo("MenuOutroDemo");
            Global.SCREEN.GUIs.put(doutro.name, doutro);
        }

        if (val[1].equals("flash")) {
            addEffect(new ScreenEffectFlash(val[1], Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("hit")) {
            addEffect(new ScreenEffectHit(val[1], Integer.parseInt(val[2]), Integer.parseInt(val[3])));
        }
        if (val[1].equals("text")) {
            // Text effects go into messages rather than effects, so paintTextsAndMessages draws
            // and expires them.
            this.messages.add(new ScreenEffectText(val[1], Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer.parseInt(val[5]), Integer.parseInt(val[6]), Integer.parseInt(val[7])));
        }
        if (val[1].equals("menu")) {
            addEffect(new ScreenEffectShowMenu(val[1], Integer.parseInt(val[2]), Integer.parseInt(val[3]), val[4], val[5]));
        }
        if (val[1].equals("computer")) {
            // Works as a toggle: a second "computer" effect closes the GUI and unpauses the game.
            if (!this.GUIs.containsKey("computer")) {
                MenuComputer info = new MenuComputer(val[1], Integer.parseInt(val[2]), Integer.parseInt(val[3]));
                this.GUIs.put(info.name, info);
            } else {
                Global.SCREEN.GUIs.remove("computer");
                Global.PAUSE = false;
            }
        }
        if (val[1].equals("radar")) {
            // "radar on" updates the existing Radar GUI with val[3] or creates it; any other value
            // closes it.
            if (val[2].equals("on")) {
                if (Global.SCREEN.GUIs.containsKey("Radar")) {
                    MenuMultiRadar radar = (MenuMultiRadar) Global.SCREEN.GUIs.get("Radar");
                    radar.updateValues(val[3]);
                } else {
                    MenuMultiRadar radar = new MenuMultiRadar("Radar", val[3]);
                    Global.SCREEN.GUIs.put(radar.name, radar);
                }
            } else {
                if (Global.SCREEN.GUIs.containsKey("Radar")) {
                    Global.SCREEN.GUIs.remove("Radar");
                }
            }
        }
        if (val[1].equals("music")) {
            Screen.music.setMusicTrack(MusicTracks.valueOf(val[2]));
            // An optional fourth token "now" starts the new track at once.
            if (val.length > 3) {
                if (val[3].equals("now")) {
                    Screen.music.playMusicNow();
                }
            }
        }

        if (val[1].equals("guis")) {
            if (val[2].equals("on")) {
                this.showPlayerGUIs = true;
            }
            if (val[2].equals("off")) {
                this.showPlayerGUIs = false;
            }
        }

        // Injects a key press as if the player made it; it reaches the server with the next
        // PlayerCommands.
        if (val[1].equals("key")) {
            CmdKeyPress cmc = new CmdKeyPress(Integer.parseInt(val[2]));
            Global.SCREEN.addPlayerEvent(cmc);
        }
    }

    public void addEffect(ScreenEffect e) {
        this.effects.put(e.name, e);
    }

    public void addSound(Sound s) {
        if (Global.SOUND_ENABLED) {
            s.play();
        }
    }

    /**
     * Paints a soot mark straight into the current back texture map, shifted by the texturesBox
     * origin so world coordinates land on the map, at a random angle, and records position, size
     * and angle so generateLightMap can redraw it identically. texturesBox and sceneTextures.back
     * must be set first.
     */
    public void bindTextureToBackMap(int x, int y, int size) {
        //makeSoot
        int angle = Trigonometry.randInt(0, 360);
        EffectSoot.paint(this.sceneTextures.back.createGraphics(), x, y, Global.SCREEN.texturesBox.x, Global.SCREEN.texturesBox.y, size, angle);
        this.sootTextures.add(new DrawTexture(x, y, size, angle));
    }

    /**
     * Builds a new back and front texture map pair covering texturesBox from unchangedBlocks,
     * unchangedTextures and sootTextures, and returns it without storing it in sceneTextures.
     * Blocks paint light into a black light map, textures go onto back or front by level, the
     * light map is blended into both, and soot is drawn on back after the light.
     */
    public SceneTextures generateLightMap() {
        SceneTextures st = new SceneTextures();
        //create light map and render the lights to it
        BufferedImage lightMap = Images.createCompatibleImage(Global.SCREEN.texturesBox.width, Global.SCREEN.texturesBox.height);
        Graphics2D gLightMap = lightMap.createGraphics();
        //back textures map
        st.back = Images.createCompatibleImage(Global.SCREEN.texturesBox.width, Global.SCREEN.texturesBox.height);
        //front texture map
        st.front = Images.createCompatibleImage(Global.SCREEN.texturesBox.width, Global.SCREEN.texturesBox.height);
        Graphics2D gTextureFrontMap = st.front.createGraphics();
        // The front map starts fully black; blocks then clear areas of it.
        gTextureFrontMap.setColor(Color.BLACK);
        gTextureFrontMap.fillRect(0, 0, Global.SCREEN.texturesBox.width, Global.SCREEN.texturesBox.height);
        System.out.println("Generating light map - width: " + Global.SCREEN.texturesBox.width + " height " + Global.SCREEN.texturesBox.height);

        gLightMap.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        gLightMap.setColor(Color.BLACK);
        gLightMap.fillRect(0, 0, Global.SCREEN.texturesBox.width, Global.SCREEN.texturesBox.height);

        for (DrawBlock block : this.unchangedBlocks.values()) {
            block.paintLightInBlock(gLightMap, Global.SCREEN.texturesBox.x, Global.SCREEN.texturesBox.y);
            // Only block types above -3 clear the front map.
            if (block.getType() > -3) {
                block.clearForLight(gTextureFrontMap, Global.SCREEN.texturesBox.x, Global.SCREEN.texturesBox.y);
            }
        }

        Graphics2D backLight = st.back.createGraphics();
        gTextureFrontMap.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        // Sorted by level, then id, so on the back map level -1 textures lie beneath level 0 and
        // lower ids beneath higher ones.
        Collections.sort(this.unchangedTextures, new TexturesLevelComparator().thenComparing(new TexturesIDComparator()));
        for (Texture t : this.unchangedTextures) {
            // Levels -1 and 0 both go to back and level 1 to front; any other level is not painted
            // here.
            if (t.level == -1) {
                t.paintTexture(backLight, Global.SCREEN.texturesBox.x, Global.SCREEN.texturesBox.y);
            }
            if (t.level == 0) {
                t.paintTexture(backLight, Global.SCREEN.texturesBox.x, Global.SCREEN.texturesBox.y);
            }
            if (t.level == 1) {
                t.paintTexture(gTextureFrontMap, Global.SCREEN.texturesBox.x, Global.SCREEN.texturesBox.y);
            }
        }
        System.out.println("Textures were rendered...");

        //blur the light map
        if (Global.SMOOTH_LIGHT) {
            // Blurs the light map in place, passing 32 to fastblur, only when SMOOTH_LIGHT is on.
            Images.fastblur(lightMap, 32);
        }
        // Light is laid over the back textures at 60% opacity, then full opacity is restored so
        // the soot drawn next stays unlit.
        backLight.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
        backLight.drawImage(lightMap, 0, 0, null);
        backLight.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        //paint soot
        for (DrawTexture dt : this.sootTextures) {
            dt.draw(backLight);
        }

        // DST_OVER puts the light map behind what the front map already holds, at half opacity, so
        // only its transparent or partly transparent areas take the light.
        gTextureFrontMap.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OVER, 0.5f));
        gTextureFrontMap.drawImage(lightMap, 0, 0, null);

        return st;
    }

    /**
     * Draws one full frame: world or editor view, then controls and GUIs on top, then the optional
     * debug line at the bottom.
     */
    public void paint(Graphics2D g2) {
        // Read with getFPS only after both paint steps, so its figure covers them.
        TimeFPS fps = new TimeFPS();
        paintGameGraphics(g2);
        paintGUIs(g2);
        if (Global.SHOW_INFO) {
            g2.setColor(Color.LIGHT_GRAY);
            g2.drawString(Global.DIFFICULTY + " " + Global.INFO + this.info + " " + fps.getFPS(), 30, Global.RESOLUTION_HEIGHT - 15);
        }
    }

    /**
     * In game mode the pause state comes from the server reply. On the frame where it turns true,
     * setPausedScreen renders one more frame into the grey buffer, which costs another server
     * exchange; that snapshot is then drawn over every paused frame until the server reports
     * unpaused.
     */
    private void paintGameGraphics(Graphics2D g2) {
        if (Global.EDIT_MODE) {
            paintEditMode(g2);
        } else {
            boolean isPaused = paintGameMode(g2);
            if (isPaused) {
                if (!this.pause) {
                    setPausedScreen();
                }
                g2.drawImage(screenPaused, 0, 0, null);
            }
            this.pause = isPaused;
            updateTime();
        }
    }

    /**
     * Renders a game frame into screenPaused; since that buffer is grey, the frozen image comes
     * out desaturated.
     */
    public void setPausedScreen() {
        Graphics2D graphics2D = screenPaused.createGraphics();
        paintGameMode(graphics2D);
    }

    /**
     * One client tick: sends the queued commands, blocks until the server answers, then acts on
     * the reply type. Only a PlayerScreen reply yields a fresh pause flag; every other path
     * returns the previous this.pause. With no player or no connection it paints black and
     * contacts no one.
     */
    private boolean paintGameMode(Graphics2D g2) {
        if ((this.playerID == -1) || (conn == null)) {
            g2.setColor(Color.BLACK);
            g2.fillRect(0, 0, this.window.width, this.window.height);
            return this.pause;
        } else {
            // A closed socket is dropped, so later frames take the black branch above.
            if (conn.isClosed()) {
                conn = null;
                return this.pause;
            }

            PlayerCommands pcmds = new PlayerCommands(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT, this.playerID);
            pcmds.transferCommands(this.playerEvents);
            conn.send(pcmds);
            Object o = null;
            try {
                // Blocks the painting thread until the server sends something.
                o = this.conn.inQueue.take();
            } catch (InterruptedException ex) {
                System.out.println("failed to get the object: " + ex);
                return this.pause;
            }
            if (o instanceof PlayerScreen) {
                PlayerScreen ps = (PlayerScreen) o;
                this.info = ps.paint(g2, this.window, true);
                // While a fade runs, the whole HUD and all messages are skipped, leaving only the
                // fading frame.
                if (!this.effects.containsKey("fade")) {
                    if (this.showPlayerGUIs) {
                        this.paintPlayerEnergyBar(g2, ps.energyRatio, ps.ammoPrimaryCount, ps.ammoSecondaryCount, ps.score, ps.frags, ps.deaths, 30, 50, 400, 30);

                        if (ps.playerSkills != null) {
                            skillIcons.drawIcons(g2, ps.playerSkills);
                        }
                        paintWeapons(g2);
                        paintInventory(g2);
                    } else {
                        // With the HUD hidden, the use hint is cleared and only the score is
                        // shown.
                        this.showUseHint = false;
                        drawScore(g2, ps.score);
                    }
                    this.paintTextsAndMessages(g2);
                }

                // Debug overlay painted from the local world at the server's scroll offsets;
                // objects are gathered in a set so one lying in several blocks is painted once.
                if (Global.SHOW_BOXES) {
                    Rectangle r = new Rectangle(ps.shiftX, ps.shiftY, Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);
                    HashSet<Block> visBlocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(r);
                    HashSet<Obj> visObjs = new HashSet<>();
                    for (Block b : visBlocks) {
                        b.paintAddons(g2, ps.shiftX, ps.shiftY);
                        if (b.getObjsSize() > 0) {
                            for (Obj obj : b.getObjs()) {
                                visObjs.add(obj);
                            }
                        }
                    }
                    for (Obj obj : visObjs) {
                        obj.paint(g2, ps.shiftX, ps.shiftY);
                    }
                }
                this.mapset = false;
                return ps.paused;
            } else if (o instanceof MapData) {
                MapData md = (MapData) o;
                md.setMap();
                this.playerID = md.playerID;
                System.out.println("Map data was set.... playerID " + this.playerID);
                this.cleanParticles();
                this.mapset = true;
            } else if (o instanceof PlayersInfo) {
                PLAYERS = (PlayersInfo) o;
                System.out.println("PLAYERS were set... " + PLAYERS.getSize());
                if (PLAYERS.lan_started) {
                    //start of the game
                    System.out.println("LAN started... ");
                    Global.PAUSE = false;
                }
                // The game-over check comes first, so a finished game returns to the main menu
                // even when the server reports the LAN game started.
                if (Global.GAME_OVER) {
                    System.out.println("Switch to main menu... ");
                    this.quitToMainMenu();
                } else if (!Global.PAUSE) {
                    // Once the game is not paused, every GUI is removed. The main menu added by
                    // quitToMainMenu above is kept.
                    Global.SCREEN.GUIs.clear();
                }
            } else if (o instanceof String) {
                String s = (String) o;
                System.out.println("Server is saying... " + s);
                if (s.equals("PLAYER_OCCUPIED")) {
                    System.out.println("PLAYER_OCCUPIED!!!!!... stop... ");
                }
                // The server shut down: close sends CLOSE and drops conn, and the info box returns
                // to the main menu only when its active "ok" button is clicked.
                if (s.equals("SERVER_OFF")) {
                    this.close();
                    ArrayList<String> textLines = new ArrayList<>();
                    textLines.add("Server was switched off!");
                    InfoMenu infoMenu = new InfoMenu("SERVER_OFF", textLines, true) {

                        @Override
                        public Button clickOnGUIbutton(java.awt.Point p, boolean leftClick) {
                            Button gb = super.clickOnGUIbutton(p, leftClick);
                            if (gb != null) {
                                if (gb.active && gb.text.equals("ok")) {
                                    Global.SCREEN.quitToMainMenu();
                                }
                            }
                            return gb;
                        }
                    };
                    Global.SCREEN.GUIs.put(infoMenu.name, infoMenu);
                }
            }
            return this.pause;
        }
    }

    /**
     * Turns the interval since the previous call into tranfer_time and starts timing the next one.
     */
    private void updateTime() {
        this.tranfer_time = this.tranfer_time_last.getFPS();
        this.tranfer_time_last = new TimeFPS();
    }

    /**
     * Editor view: white background, blocks and objects, then a black ARGB mask drawn over
     * everything. The mask is filled black and switched to CLEAR, so blocks painting into it cut
     * transparent holes; afterwards textures on the planes selected in PanelEditorTextures draw
     * into it normally.
     */
    private void paintEditMode(Graphics2D g2) {
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, window.width, window.height);

        // Image type 2 is TYPE_INT_ARGB, which keeps cleared pixels transparent.
        BufferedImage mask = new BufferedImage(window.width, window.height, 2);
        Graphics2D gMask = mask.createGraphics();
        gMask.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        gMask.setColor(Color.BLACK);
        gMask.fillRect(0, 0, window.width, window.height);
        gMask.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 1.0f));

        // Centres the view on editorScreenCentre: with centre (1000, 800) and a 1280 by 720
        // window, x = 1000 - 640 = 360 and y = 800 - 360 = 440.
        this.window.x = this.editorScreenCentre.x - this.window.width / 2;
        this.window.y = this.editorScreenCentre.y - this.window.height / 2;
        HashSet<Block> visBlocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(window);
        HashSet<Obj> visObjs = new HashSet<>();
        for (Block b : visBlocks) {
            b.paint(g2, gMask, window.x, window.y);
            if (b.getObjsSize() > 0) {
                for (Obj o : b.getObjs()) {
                    if (o != null) {
                        visObjs.add(o);
                    }
                }
            }
        }

        gMask.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        for (Obj o : visObjs) {
            o.paint(g2, window.x, window.y);
        }

        for (Texture t : Global.WORLD.textures) {
            if (PanelEditorTextures.planes.contains(t.level)) {
                t.paintTextureEditMode(gMask, this.window.x, this.window.y);
            }
        }

        g2.drawImage(mask, 0, 0, null);

        //paint player position
        for (java.awt.Point pos : Global.WORLD.playerStartingPos) {
            if (this.window.contains(pos)) {
                Color c = Color.GREEN;
                g2.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 150));
                Rectangle r = World.getPlayerPosRectangle(pos);
                g2.fillRect(r.x - this.window.x, r.y - this.window.y, r.width, r.height);
            }
        }

    }

    /**
     * Particles run here only on the game-over screen with no player; controls are painted beneath
     * every GUI, and GUIs follow in descending key order, so smaller keys appear on top.
     */
    private void paintGUIs(Graphics2D g2) {

        if (Global.GAME_OVER && playerID == -1) {
            this.drawAndRunParticles(g2, 0, 0, false, false);
        }

        this.controls.paint(g2);

        for (String s : this.GUIs.descendingKeySet()) {
            GUI gui = this.GUIs.get(s);
            if (gui != null) {
                gui.paint(g2);
            } else {
                System.out.println("WARNING - GUI named: " + s + " is null!!!");
            }
        }
    }

    /**
     * Ends the session. Order matters: progress is saved while GAME_OVER is still false,
     * quitServer runs before LANserver is reset because it uses it to choose CLOSE or QUIT, and
     * playerID is reset last because quitServer and saveScreens still read it.
     */
    public void quitToMainMenu() {
        Global.updatePlayingStats();
        if (Global.SINGLEPLAYER && !Global.GAME_OVER) {
            Global.WORLD.singlePlayerProfile.saveCurrentProgres();
            Global.WORLD.singlePlayerProfile.resetSingleplayer();
        }
        //first quit to main menu
        Global.GAME_OVER = true;
        this.quitServer(); //close connection to the server
        this.LANserver = false;
        if (Global.WORLD.perceptronAI != null) { //DEV_MODE recording ends with the game: <map>_player<id>.hai
            Global.WORLD.perceptronAI.saveScreens(this.playerID);
            Global.WORLD.perceptronAI = null;
        }
        System.out.println("quit to the Main Menu...");
        Global.WORLD.clear();
        // refreshScreen already clears GUIs, so the main menu put below is the only GUI left.
        this.refreshScreen();
        this.GUIs.clear();
        MenuMain menu = new MenuMain("MenuMain");
        this.GUIs.put(menu.name, menu);
        Global.EDIT_MODE = false;
        this.playerID = -1;
        Global.LOADING = false;
    }

    /**
     * Toggles the in-game menu: closes it and unpauses if open, otherwise opens it unless the
     * game-over menu is up. Only single player pauses the game, and nothing happens while a fade
     * effect runs.
     */
    public void gameMenu() {
        if (!this.effects.containsKey("fade")) {
            if (this.GUIs.containsKey("MenuGame")) {
                this.GUIs.remove(this.GUIs.get("MenuGame").name);
                if (Global.PAUSE) {
                    Global.PAUSE = false;
                }
            } else {
                if (!this.GUIs.containsKey("MenuGameOver")) {
                    //pause game by creating game menu GUI
                    MenuGame menu = new MenuGame("MenuGame");
                    this.GUIs.put(menu.name, menu);
                    this.activeGUI = menu;
                    if (Global.SINGLEPLAYER) {
                        Global.PAUSE = true;
                    }
                }
            }
        }
    }

    /**
     * Pauses the game and makes the game-over menu the active GUI; gameMenu will not open the game
     * menu while it is present.
     */
    public void gameOver() {
        Global.updatePlayingStats();
        Global.PAUSE = true;
        MenuGameOver menu = new MenuGameOver("MenuGameOver");
        this.GUIs.put(menu.name, menu);
        this.activeGUI = menu;
    }

    /**
     * True as soon as any non-null neighbour position of pos from Block.getNeighborPositions is
     * already in accessible.
     */
    public static boolean isNeighborBlockInSet(java.awt.Point pos, HashSet<java.awt.Point> accessible) {
        ArrayList<java.awt.Point> positions = Block.getNeighborPositions(pos);
        for (java.awt.Point n : positions) {
            if (n != null) {
                if (accessible.contains(n)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One step of a flood fill over block positions: codes records positions already tested so
     * each is handled once, and a block becomes accessible only if a neighbour already is. Returns
     * the newly accessible block, or null when pos is null, already tested, has no block or
     * touches nothing accessible; a rejected position is not retried later.
     */
    public static DrawBlock testBlockPosition(java.awt.Point pos, HashSet<java.awt.Point> codes, HashSet<java.awt.Point> accessible, HashMap<java.awt.Point, DrawBlock> blocksPositionMap) {
        //test on positions
        if ((pos != null) && (!codes.contains(pos))) {
            DrawBlock sb;
            codes.add(pos);
            sb = blocksPositionMap.get(new Point(pos.x, pos.y));
            if (sb != null) {
                boolean acc = isNeighborBlockInSet(sb.getPosition(), accessible);
                if (acc) {
                    accessible.add(sb.getPosition());
                    return sb;
                }
            }
        }
        return null;
    }

    /**
     * Draws the weapon list at the top right: a panel of height size * 34 + 40, so three weapons
     * give 142, then one row per weapon 34 pixels apart from y 126, with a box around currentGun.
     * Disabled weapons are overlaid with grey on a deep copy of the icon, not on the texture
     * Textures.getTexture returned.
     */
    private void paintWeapons(Graphics2D g2) {
        BufferedImage hintIcon = Textures.getTexture(-201);
        g2.drawImage(hintIcon, Global.RESOLUTION_WIDTH - 132, 40, null);
        if (this.weapons.size() > 0) {
            int posX = Global.RESOLUTION_WIDTH - 130;
            int posY = 100;
            g2.setColor(new Color(100, 100, 100, 200));
            g2.fillRect(posX - 10, posY - 24, 100, this.weapons.size() * 34 + 40);
            //"tab" image
            hintIcon = Textures.getGraphicalTextFromSprite(-2, "TAB/scroll to", Color.WHITE, 14, true);
            g2.drawImage(hintIcon, Global.RESOLUTION_WIDTH - 132, 85, null);
            hintIcon = Textures.getGraphicalTextFromSprite(-2, "change weapon", Color.WHITE, 14, true);
            g2.drawImage(hintIcon, Global.RESOLUTION_WIDTH - 132, 95, null);
            posY += 26;
            int i = 0;
            for (Iterator<Map.Entry<Guns, Boolean>> iterator = this.weapons.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry<Guns, Boolean> entry = iterator.next();
                if (entry.getKey().equals(this.currentGun)) {
                    g2.setColor(Color.LIGHT_GRAY);
                    g2.drawRect(posX - 6, posY - 15, 90, 30);
                }
                if (this.weapons.get(entry.getKey())) {
                    BufferedImage tex = Textures.getTexture(entry.getKey().iconTexID);
                    g2.drawImage(tex, posX - 10 + (50 - tex.getWidth() / 2), posY - tex.getHeight() / 2, null);
                } else {
                    BufferedImage tex = Textures.getTexture(entry.getKey().iconTexID);
                    BufferedImage texCopy = Images.deepCopy(tex);
                    g2.drawImage(Images.overlayBufferedImageWithColor(texCopy, Color.GRAY, 0.2f), posX - 10 + (50 - tex.getWidth() / 2), posY - tex.getHeight() / 2, null);
                }
                i++;
                posY += 34;
            }
        }
    }

    /**
     * Draws inventory rows from y 100 at the top left, each with icon, name hint and an "Nx" count
     * when above 1; the panel height is size * 34 + 14. A row whose texture is missing is skipped
     * without advancing posY, and in multiplayer one more icon goes under the last row.
     */
    private void paintInventory(Graphics2D g2) {
        //draw inventory
        int posY = 70;

        if (this.invContent != null) {
            if (this.invContent.size() > 0) {
                int posX = 80;
                posY += 30;
                g2.setColor(new Color(100, 100, 100, 200));
                g2.fillRect(posX - 45, posY - 24, 200, this.invContent.size() * 34 + 14);
                for (String objName : this.invContent.keySet()) {
                    short texIndex = Objs.getInventoryTextureIndex(objName);
                    BufferedImage tex = Textures.getTexture(texIndex);
                    if (tex != null) {
                        g2.drawImage(tex, posX - tex.getWidth() / 2, posY - tex.getHeight() / 2, null);
                        //hint
                        BufferedImage invHint = Textures.getGraphicalTextFromSprite(-2, Texts.getText(Objs.getInventoryTextIndex(objName)), Color.GREEN);
                        g2.drawImage(invHint, posX + 24, posY - invHint.getHeight() + 8, null);
                        //add count if more than 1
                        int count = this.invContent.get(objName);
                        if (count > 1) {
                            BufferedImage grText = Textures.getGraphicalTextFromSprite(-2, count + "x", Color.GREEN);
                            g2.drawImage(grText, posX - (grText.getWidth() + 24), posY - grText.getHeight() + 8, null);
                        }
                        posY += 34;
                    }
                }
            }
        }
        if (!Global.SINGLEPLAYER) {
            //"esc" key for game menu info
            g2.drawImage(Textures.getTexture(-270), 35, posY - 4, null);
            posY += 30;
        }
    }

    /**
     * Paints and ages only particles whose behind-light flag matches behind; each is removed after
     * the paint that leaves its duration at 0 or below. Null entries are skipped.
     */
    public void drawAndRunParticles(Graphics2D g2, int shiftX, int shiftY, boolean paused, boolean behind) {
        Iterator<Particle> it = this.particles.iterator();
        while (it.hasNext()) {
            Particle p = it.next();
            if ((p != null) && (p.isBehindLight() == behind)) {
                p.paint(g2, shiftX, shiftY, paused);
                if (p.duration <= 0) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Draws all messages in a box 14 pixels tall per message plus 14, walking from the newest down
     * to index 0 so removals never shift entries still to be visited. Only the oldest message is
     * aged here, and with more than six queued it expires at once, so a seventh message pushes out
     * the first.
     */
    public void paintTextsAndMessages(Graphics2D g2) {
        if (this.messages.size() > 0) {
            Rectangle r = new Rectangle(200, 40, 180, this.messages.size() * 14 + 14);
            for (int i = this.messages.size() - 1; i > -1; i--) {
                if (i == 0) {
                    if (this.messages.size() > 6) {
                        this.messages.get(i).duration = 0;
                    } else {
                        this.messages.get(i).duration--;
                    }
                }
                this.messages.get(i).run(g2, r);
                if (this.messages.get(i).isFinished()) {
                    this.messages.remove(i);
                }
            }
        }
    }

    /**
     * Draws the bottom HUD bars. The energy byte goes through Trigonometry.unsignedToBytes and is
     * divided by 255, so a result of 255 fills the bar and 128 fills about half, 200 of 400
     * pixels. The right bar shows the current gun and its ammo, grey at 0; secondary ammo is
     * hidden only for a one-handed gun holding none. Also copies score into Global.SCORE.
     */
    public void paintPlayerEnergyBar(Graphics2D g2, byte energyRatio, short ammoPrimaryCount, short ammoSecondaryCount, short score, short frags, short deaths, int posX, int posY, int width, int height) {
        Color col = Global.getPlayerColor(Global.SCREEN.playerID);
        col = new Color(col.getRed(), col.getGreen(), col.getBlue(), 200);
        //draw energyBar based on the ratio
        float enRatio = Trigonometry.unsignedToBytes(energyRatio) / 255.0f;
        g2.setColor(col);
        g2.fillRect(posX - 1, Global.RESOLUTION_HEIGHT - (posY + height / 2) - 1, width + 3, height + 3);
        if (enRatio > 0) {
            Color barCol = Images.interpolateColor(Color.green, Color.red, enRatio);
            g2.setColor(barCol);
            g2.fillRect(posX, Global.RESOLUTION_HEIGHT - (posY + height / 2), (int) (width * enRatio), height);
        }

        int weaponInfoWidth = 420;
        g2.setColor(col);
        g2.fillRect(Global.RESOLUTION_WIDTH - (weaponInfoWidth + 30) - 1, Global.RESOLUTION_HEIGHT - (posY + height / 2) - 1, weaponInfoWidth + 3, height + 3);
        col = Color.WHITE;
        BufferedImage grText = null;
        if (this.currentGun != null) {
            grText = Textures.getGraphicalTextFromSprite(-1, this.currentGun.name, col);
            g2.drawImage(grText, Global.RESOLUTION_WIDTH - (weaponInfoWidth + 30), Global.RESOLUTION_HEIGHT - (posY) - 6, null);
        }

        if (this.currentGun != null) {
            if (ammoPrimaryCount > 0) {
                col = Color.WHITE;
            } else {
                col = Color.GRAY;
            }
            grText = Textures.getGraphicalTextFromSprite(-1, "Ammo(1):" + ammoPrimaryCount, col);
            g2.drawImage(grText, Global.RESOLUTION_WIDTH - (weaponInfoWidth - 130), Global.RESOLUTION_HEIGHT - (posY) - 6, null);
            g2.drawImage(Textures.getTexture(this.currentGun.primarAmmoIcon), Global.RESOLUTION_WIDTH - (weaponInfoWidth - 100), Global.RESOLUTION_HEIGHT - (posY) - 16, null);

            if (ammoSecondaryCount > 0) {
                col = Color.WHITE;
            } else {
                col = Color.GRAY;
            }
            //one-handed weapon without secondary ammo - no secondary ammo info
            if (!this.currentGun.onehanded || ammoSecondaryCount != 0) {
                grText = Textures.getGraphicalTextFromSprite(-1, "Ammo(2):" + ammoSecondaryCount, col);
                g2.drawImage(grText, Global.RESOLUTION_WIDTH - (weaponInfoWidth - 270), Global.RESOLUTION_HEIGHT - (posY) - 6, null);
                g2.drawImage(Textures.getTexture(this.currentGun.secondAmmoIcon), Global.RESOLUTION_WIDTH - (weaponInfoWidth - 240), Global.RESOLUTION_HEIGHT - (posY) - 16, null);
            }
        }

        col = Color.WHITE;
        Global.SCORE = score;
        // Single player shows the score alone; multiplayer adds frags against the frag limit and
        // deaths.
        if (Global.SINGLEPLAYER) {
            grText = Textures.getGraphicalTextFromSprite(-1, "SCORE: " + score, col);
            g2.drawImage(grText, 48, 43, null);
        } else {
            grText = Textures.getGraphicalTextFromSprite(-1, "FRAGS: " + frags + "/" + this.PLAYERS.fragLimit + " DEATHS: " + deaths + " SCORE: " + score, col);
            g2.drawImage(grText, Global.RESOLUTION_WIDTH - (weaponInfoWidth + 180), 38, null);
        }
    }

    /**
     * Shown instead of the full HUD while player GUIs are hidden.
     */
    public void drawScore(Graphics2D g2, int score) {
        BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, " SCORE: " + score, Color.WHITE);
        g2.drawImage(grText, 128, Global.RESOLUTION_HEIGHT - 128, null);
    }

    /**
     * Secondary sort key for generateLightMap: ascending texture id.
     */
    public class TexturesIDComparator implements Comparator<Texture> {

        @Override
        public int compare(Texture t1, Texture t2) {
            return new Short(t1.id).compareTo(t2.id);
        }
    }

    /**
     * Primary sort key: ascending level, so level -1 comes before 0, and 0 before 1.
     */
    public class TexturesLevelComparator implements Comparator<Texture> {

        @Override
        public int compare(Texture t1, Texture t2) {
            return new Byte(t1.level).compareTo(t2.level);
        }
    }

}
