package hom;

import hom.LAN.MiniServer;
import hom.controls.ControlsScreen;
import hom.guis.MultiplayerServerMenu;
import hom.utils.TimeFPS;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;
import java.util.logging.FileHandler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.swing.JOptionPane;

/**
 * Application-wide state kept in static fields, plus loading and saving of hom.cfg, play-time
 * bookkeeping and upload of usage statistics. Every field is shared by all callers, so a change
 * made anywhere is seen everywhere.
 */
public class Global {

    ///////////////////////////////////////
    //////////// APP FLAGS ////////////////
    ///////////////////////////////////////
    public static boolean STANDALONE_SERVER = false;
    
    public static LAN_serverLocal LAN_SERVER = null;
    public static World WORLD;
    public static Screen SCREEN = null;
    public static int DESIRED_SPEED = 40;		//logical FPS
    public static int USED_CPUS = 1; 		//number of CPUs used in calculations
    public static boolean DEV_MODE = false;
    public static boolean CMD_MODE = false;
    public static boolean CMD_SEND_ENABLED = false;
    public static boolean SHOW_BOXES = false;		//to show unpassable boxes
    public static boolean SHOW_WEAPON_RANGE = false;	//to show the range of weapons from the very beginning
    public static boolean SHOW_INFO = false;
    public static boolean FULLSCREEN = true;
    public static float DIFFICULTY = 1;
    public static HOM APPLICATION;		//Reference to main application so functions like repaint could be used
    public static boolean GAME_OVER = true;		//is no game running right now?
    public static boolean LOADING = true;		//is the app being loaded and is the Main screen needed to be shown?
    public static boolean INITIALIZED = false;		//are all images already loaded?
    public static boolean SOUND_ENABLED = true;		//is a Sound enabled
    public static boolean MUSIC_ENABLED = true;		//is a music enabled
    public static int MUSIC_VOL = 25;	//volume of background music
    public static float SOUND_VOL = 2;		//volume of in game sounds
    public static int RESOLUTION_WIDTH = 1500;
    public static int RESOLUTION_HEIGHT = 900;
    public static int REFRESHRATE_LIMIT = 60;
    public static String APP_TITLE = "Mycosis";
    public static String APP_VERSION = "v0.99.34dw";
    /**
     * Built once when the class loads, so assigning APP_TITLE or APP_VERSION later does not change
     * this name.
     */
    public static String APP_NAME = APP_TITLE + " " + APP_VERSION; //name of the game
    /**
     * Lowercased once here, so the isWindows/isMac/isUnix checks below must compare against
     * lowercase substrings.
     */
    public static String OS_NAME = System.getProperty("os.name").toLowerCase(); //code of current OS
    public static StringBuilder NICK = new StringBuilder(""); //player nick (used for network games)
    private static final String DATABASE_URL = "http://stats.example/databases/";
    /**
     * A fresh random ID is made on every start, but loadCfgFile replaces it with any USER_ID
     * stored in the file. The ID therefore stays stable across runs once saveCfgFile has written
     * it.
     */
    private static String USER_ID = getUniqueIdentificator(); //unique ID (generated in getUniqueIdentificator(), stored in .cfg)
    public static int MUTIPLAYER_FRAG_LIMIT = 10;
    public static int MAX_SCORE = 0;		//user has reached this score as maximum
    public static int SCORE = 0;			//score in real time
    public static int APP_EXECUTIONS = 0;	//total number of HOM executions
    public static int APP_CURRENT_GAME_EXECUTIONS = 0;//number of HOM executions in current game
    public static int MAX_CURRENT_GAME_LENGTH = 0;	//longest play in current game in seconds
    public static String CURRENT_GAME_MAP = "NONE";
    public static TimeFPS START_TIME = new TimeFPS();
    public static int GAME_LENGTH = 0;		//how many seconds was user playing now
    public static int MAX_GAME_LENGTH = 0;	//longest game in seconds
    public static int TOTAL_PLAY_TIME = 0;	//total play time in seconds
    //SETTINGS
    public static boolean SMOOTH_LIGHT = true;
    public static boolean NET_OPTIMALISATION = true;
    public static boolean MUTIPLAYER_RESPAWN_ENEMIES = false;
    public static boolean MUTIPLAYER_REMOVE_SUICIDE_FRAG = true;
    public static boolean MUTIPLAYER_TRACKING_PATH = false;
    public static boolean MUTIPLAYER_AI_COOP = false;
    public static boolean PAUSE = true;		//is the game paused?? (start of game)
    public static int PORT_LOCAL = 2305;
    public static int PORT_GLOBAL = 2999;
    public static String IP_GLOBAL = "lobby.example";
    //GAME PROGRESS
    public static String INFO = "";		//info text to show in the top left corner
    public static int GAME_PROGRESS = 0;	//the furthest you reached
    //EDIT MODE FLAGS
    public static boolean EDIT_MODE = false;	//is the app in edit mode?
    public static float EDIT_TRANSPARENCY = 0.5f;	//transparency of some editMode objects (to be able to move second plane)
    public static int EDIT_PLANE_LEVEL = 0;	//0 = currently edited floor, -1 = level below currently edited floor, 1 = level above currently edited floor
    public static boolean ALL_TEXTURES_ONDEMAND = false;	//load all textures or only used textures
    public static boolean EDIT_SHOW_OBJNUMS = false;	//display temp numers of each object in the view screen? (used only in editMode)
    //WORLD FLAGS
    public static byte GRAVITY = 5;			//falling speed of all safe falling objects
    public static boolean UPDATEMINIMAP = false;
    public static boolean SINGLEPLAYER = true;
    public static ArrayList<MiniServer> MINI_SERVERS = new ArrayList<>();
    //SAVE FILE
    private static final String cfgPath = System.getProperty("user.dir") + "/hom.cfg"; //path to the configuration file
    //MULTIPLAYER
    private static HashMap<Integer, Color> PL_COLORS = new HashMap<>();	//list of colors used in multiplayer games
    //CMD & CHAT
    public static String CMD_LINE = "";		//line typed into the command input
    public static ArrayList<String> CMD_HISTORY = new ArrayList<>(); //list of typed commands
    //MULTIPLAYER CONFIG
    public static HashSet<String> MUTIPLAYER_ILLICIT_CLASSES = new HashSet<>();
    public static ArrayList<PlayerState> MULTI_PLAYERS = new ArrayList<>();
    public static int MUTIPLAYER_MAP_INDEX = 0;	//value of the last used map index
    public static int MUTIPLAYER_MAX_PLAYERS = 8;
    public static boolean MUTIPLAYER_CREATURES = true;
    public static boolean APP_FOCUSED = true;
    //LOGGER
    public static boolean LOGGING = false;
    private static Logger logger = Logger.getLogger("MyLog");

    //////////////////////////////////////////////////////////////////////
    //////////////////////// APP INIT AND QUIT ///////////////////////////
    //////////////////////////////////////////////////////////////////////
    public static void init(HOM application) {
        // The OS defaults below are set before loadCfgFile, so values stored in the file override
        // them.
        APPLICATION = application;				//set global application 
        if (Global.isUnix()) {
            SOUND_ENABLED = false;
            MUSIC_ENABLED = false;
            System.out.println("Sound and Music is switched off as default on Unix machines...");
        }
        if (Global.isMac()) {
            FULLSCREEN = false;
            System.out.println("Windowed mode is set as default on Apple machines...");
        }
        System.out.println("#CPUs detected: " + Runtime.getRuntime().availableProcessors() + " #CPUs used "
                + USED_CPUS);
        // Player ids 0 to 7 get fixed colors. maxPlayerSize reports the size of this map, which is
        // 8 after init and 0 before it.
        PL_COLORS.put(0, new Color(100, 149, 237, 255));
        PL_COLORS.put(1, new Color(220, 20, 60, 255));
        PL_COLORS.put(2, new Color(154, 205, 50, 255));
        PL_COLORS.put(3, new Color(240, 230, 140, 255));
        PL_COLORS.put(4, new Color(219, 112, 147, 255));
        PL_COLORS.put(5, new Color(255, 99, 71, 255));
        PL_COLORS.put(6, new Color(147, 112, 219, 255));
        PL_COLORS.put(7, Color.CYAN);
        MultiplayerServerMenu.initPlayers();
        // Settings are read before World and Screen are built, so those constructors see the
        // stored values rather than the field defaults.
        loadCfgFile();							//load settings from a file
        WORLD = new World();					//initialize world
        SCREEN = new Screen();
    }

    /**
     * Light textures are always reloaded for the current SMOOTH_LIGHT value. The light map is
     * rebuilt only while a game is running.
     */
    public static void switchSmoothLights() {
        Textures.initLights();					//load different light textures according to the setting
        if (!Global.GAME_OVER) {
            Global.SCREEN.sceneTextures = Global.SCREEN.generateLightMap();//regenerate light map
            Global.SCREEN.setPausedScreen();	//to redraw
        }
    }

    /**
     * LOGGING is read at call time, so it must already hold the wanted value. The file is opened
     * in append mode. Each call adds another handler, so two calls would write every message
     * twice.
     */
    public static void initLogger() {
        if (LOGGING) {
            try {
                FileHandler fh = new FileHandler(System.getProperty("user.dir") + "/log.txt", true);
                fh.setFormatter(new SimpleFormatter() {
                    // Level names are left-justified and padded to 7 characters, e.g. "[INFO   ]
                    // text" after the bracketed date and time.
                    private static final String format = "[%1$tF %1$tT] [%2$-7s] %3$s %n";

                    @Override
                    public synchronized String format(LogRecord lr) {
                        return String.format(format, new Date(lr.getMillis()), lr.getLevel().getLocalizedName(),
                                lr.getMessage());
                    }
                });

                logger.addHandler(fh);
                logger.info(APP_NAME + " has started... ");
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing while LOGGING is false, so messages sent before the logger is set up are not
     * kept.
     */
    public static void addLogMessage(String text) {
        if (LOGGING) {
            logger.info(text);
        }
    }

    /**
     * Ids without an entry, such as negative ids or 8 and above, get light gray instead of null.
     */
    public static Color getPlayerColor(int id) {
        if (PL_COLORS.containsKey(id)) {
            return PL_COLORS.get(id);
        } else {
            return new Color(220, 220, 220, 255);
        }
    }

    public static int maxPlayerSize() {
        return PL_COLORS.size();
    }

    public static void initServer(HOM application) {
        APPLICATION = application;				//set global application 
        loadCfgFile();							//load settings from a file
        initLogger();
        System.out.println("#CPUs detected: " + Runtime.getRuntime().availableProcessors() + " #CPUs used "
                + USED_CPUS);
        PL_COLORS.put(0, new Color(100, 149, 237, 255));
        PL_COLORS.put(1, new Color(220, 20, 60, 255));
        PL_COLORS.put(2, new Color(154, 205, 50, 255));
        PL_COLORS.put(3, new Color(240, 230, 140, 255));
        PL_COLORS.put(4, new Color(219, 112, 147, 255));
        PL_COLORS.put(5, new Color(255, 99, 71, 255));
        PL_COLORS.put(6, new Color(147, 112, 219, 255));
        PL_COLORS.put(7, Color.CYAN);
        // Set before Textures.init so the server loads textures only on demand.
        Global.ALL_TEXTURES_ONDEMAND = true;
        Texts.init();
        Textures.init(false);
        Blocks.init();
        Objs.init();
        // Incremented after loadCfgFile so the count read from the file is raised; an increment
        // before the load would be overwritten. saveCfgFile below then stores the new count.
        Global.APP_EXECUTIONS++;
        Global.updateUserStats();			//set new data to server
        WORLD = new World();					//initialize world
        Global.saveCfgFile();					//save all the existing data
        // Set last so anything waiting on INITIALIZED sees all resources loaded.
        Global.INITIALIZED = true;				//tell images are ready
    }

    public static void initNormal() {
        // Loading runs on a separate thread so the caller can keep showing the loading screen.
        // INITIALIZED is set only as the thread's last step.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                initLogger();
                Texts.init();
                Textures.init(true);
                Blocks.init();
                Objs.init();
                // Raises whatever count is already in APP_EXECUTIONS, so settings should have been
                // loaded before this thread runs.
                Global.APP_EXECUTIONS++;
                Global.updateUserStats();
                saveCfgFile();					//save all the existing data
                INITIALIZED = true;				//tell images are ready
            }
        });
        t.start();
    }

    public static void setMainScreen() {
        // Cleared first, so the main screen is no longer treated as loading.
        LOADING = false;						//turn off app loading
        SCREEN.mainScreen();
        setCursor();
    }

    /**
     * The hotspot is 4 pixels right and 4 pixels down from the top-left of the cursor image.
     */
    static void setCursor() {
        //mouse cursor:
        Cursor blankCursor = Toolkit.getDefaultToolkit().createCustomCursor(Textures.getTexture(-260),
                new Point(4, 4),
                "blank cursor");
        //set new cursor:
        APPLICATION.getContentPane().setCursor(blankCursor);
    }

    public static void testJavaVersion() {
        // The specification version parses as a number: "1.7" gives 1.7 and fails the check, "1.8"
        // gives exactly 1.8f and passes, "11" gives 11.0 and passes.
        float jre_version = Float.parseFloat(System.getProperty("java.specification.version"));
        if (jre_version < 1.8f) {
            // Settings are loaded first so that saveCfgFile on the exit path writes back the
            // stored values rather than field defaults.
            Global.loadCfgFile();
            Object[] options = {"Yes, please (recommended)",
                "Continue anyway! (app may crash)"};
            int dialogResult = JOptionPane.showOptionDialog(null, "Do you want to go to download page?",
                    "Your JRE version is lower than required! (" + jre_version + " vs 1.8)",
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                    null, options, options[0]);
            // 0 is the first option. Choosing the second option or closing the dialog (-1) lets
            // startup continue.
            if (dialogResult == 0) {
                Web.openWebpage("http://www.oracle.com/technetwork/java/javase/downloads/jre8-downloads-2133155.html");
                Global.saveCfgFile();
                Global.updateUserStats();
                System.exit(0);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    ///////////////////////// SETTING - LOAD & SAVE //////////////////////	
    //////////////////////////////////////////////////////////////////////
    public static void loadCfgFile() {
        //Load File:
        if (FileSystem.fileExists(cfgPath)) {
            ArrayList<String> lines = FileSystem.loadLinesFromTextFile(cfgPath);
            for (String line : lines) {
                // A line with leading whitespace yields an empty first token and matches no key.
                String[] val = line.split("\\s+"); //split on whitespaces (space, tab, etc...)
                // Lines holding only a key are skipped. Unknown keys are ignored, and when a key
                // repeats the last line wins. A value that fails to parse throws, and the lines
                // after it are then not applied.
                if (val.length > 1) {
                    //resolution:
                    if (val[0].equals("RESOLUTION")) {
                        RESOLUTION_WIDTH = Integer.parseInt(val[1]);
                        // RESOLUTION needs both a width and a height token; with only one, reading
                        // the height throws.
                        RESOLUTION_HEIGHT = Integer.parseInt(val[2]);
                    }
                    if (val[0].equals("REFRESHRATE_LIMIT")) {
                        REFRESHRATE_LIMIT = Integer.parseInt(val[1]);
                    }
                    //fullscreen:
                    if (val[0].equals("FULLSCREEN")) {
                        // Boolean.parseBoolean gives true only for "true" in any letter case; any
                        // other text gives false.
                        FULLSCREEN = Boolean.parseBoolean(val[1]);
                    }
                    //PORT:
                    if (val[0].equals("PORT_LOCAL")) {
                        PORT_LOCAL = Integer.parseInt(val[1]);
                    }
                    //PORT:
                    if (val[0].equals("PORT_GLOBAL")) {
                        PORT_GLOBAL = Integer.parseInt(val[1]);
                    }
                    //IP_GLOBAL:
                    if (val[0].equals("IP_GLOBAL")) {
                        // Only the first whitespace-separated token is kept, which also applies to
                        // NICK and USER_ID below.
                        IP_GLOBAL = val[1];
                    }
                    //max score:
                    if (val[0].equals("MAX_SCORE")) {
                        MAX_SCORE = Integer.parseInt(val[1]);
                    }
                    //executions:
                    if (val[0].equals("APP_EXECUTIONS")) {
                        APP_EXECUTIONS = Integer.parseInt(val[1]);
                    }
                    //longest game:
                    if (val[0].equals("MAX_GAME_LENGTH")) {
                        MAX_GAME_LENGTH = Integer.parseInt(val[1]);
                    }
                    //total running time:
                    if (val[0].equals("TOTAL_PLAY_TIME")) {
                        TOTAL_PLAY_TIME = Integer.parseInt(val[1]);
                    }
                    //dev mode:
                    if (val[0].equals("DEV_MODE")) {
                        DEV_MODE = Boolean.parseBoolean(val[1]);
                    }
                    //logging:
                    if (val[0].equals("LOGGING")) {
                        LOGGING = Boolean.parseBoolean(val[1]);
                    }
                    //game progress:
                    if (val[0].equals("GAME_PROGRESS")) {
                        GAME_PROGRESS = Integer.parseInt(val[1]);
                    }
                    //game difficulty:
                    if (val[0].equals("DIFFICULTY")) {
                        DIFFICULTY = Float.parseFloat(val[1]);
                    }
                    //user ID:
                    if (val[0].equals("USER_ID")) {
                        USER_ID = val[1];
                    }
                    //nick:
                    if (val[0].equals("NICK")) {
                        // A nick containing spaces is cut at the first space on reload, e.g. "Ann
                        // Lee" comes back as "Ann".
                        NICK = new StringBuilder(val[1]);
                    }
                    if (val[0].equals("SHOW_WEAPON_RANGE")) {
                        SHOW_WEAPON_RANGE = Boolean.parseBoolean(val[1]);
                    }
                    if (val[0].equals("MUTIPLAYER_FRAG_LIMIT")) {
                        MUTIPLAYER_FRAG_LIMIT = Integer.parseInt(val[1]);
                    }
                    if (val[0].equals("MUTIPLAYER_RESPAWN_ENEMIES")) {
                        MUTIPLAYER_RESPAWN_ENEMIES = Boolean.parseBoolean(val[1]);
                    }
                    if (val[0].equals("MUTIPLAYER_AI_COOP")) {
                        MUTIPLAYER_AI_COOP = Boolean.parseBoolean(val[1]);
                    }
                    if (val[0].equals("SOUND_ENABLED")) {
                        SOUND_ENABLED = Boolean.parseBoolean(val[1]);
                    }
                    if (val[0].equals("MUSIC_ENABLED")) {
                        MUSIC_ENABLED = Boolean.parseBoolean(val[1]);
                    }
                    if (val[0].equals("MUSIC_VOL")) {
                        MUSIC_VOL = Integer.parseInt(val[1]);
                    }
                    if (val[0].equals("SOUND_VOL")) {
                        SOUND_VOL = Float.parseFloat(val[1]);
                    }
                    if (val[0].equals("MUTIPLAYER_REMOVE_SUICIDE_FRAG")) {
                        MUTIPLAYER_REMOVE_SUICIDE_FRAG = Boolean.parseBoolean(val[1]);
                    }
                    if (val[0].equals("NET_OPTIMALISATION")) {
                        NET_OPTIMALISATION = Boolean.parseBoolean(val[1]);
                    }
                    if (val[0].equals("SMOOTH_LIGHT")) {
                        SMOOTH_LIGHT = Boolean.parseBoolean(val[1]);
                    }
                }
            }
        }
    }

    public static void saveCfgFile() {
        // Line order does not matter to loadCfgFile, which matches each line by key. Fields not
        // written here, such as MUTIPLAYER_AI_COOP's neighbour MUTIPLAYER_TRACKING_PATH, are back
        // at their defaults on the next start.
        ArrayList<String> lines = new ArrayList<>();
        //User ID & Nick:
        lines.add("USER_ID " + USER_ID);
        // An empty nick writes just "NICK", which the loader skips, so the nick stays at its
        // default.
        lines.add("NICK " + NICK);
        //RESOLUTION	
        lines.add("RESOLUTION " + RESOLUTION_WIDTH + " " + RESOLUTION_HEIGHT);
        lines.add("REFRESHRATE_LIMIT " + REFRESHRATE_LIMIT);
        //fullscreen/windowed
        lines.add("FULLSCREEN " + FULLSCREEN);
        //PORT:
        lines.add("PORT_LOCAL " + PORT_LOCAL);
        //PORT:
        lines.add("PORT_GLOBAL " + PORT_GLOBAL);
        //IP_GLOBAL:
        lines.add("IP_GLOBAL " + IP_GLOBAL);
        //max score:
        lines.add("MAX_SCORE " + MAX_SCORE);
        //executions:
        lines.add("APP_EXECUTIONS " + APP_EXECUTIONS);
        //longest game:
        lines.add("MAX_GAME_LENGTH " + MAX_GAME_LENGTH);
        //total running time:
        lines.add("TOTAL_PLAY_TIME " + TOTAL_PLAY_TIME);
        //dev mode:
        lines.add("DEV_MODE " + DEV_MODE);
        //LOGGING:
        lines.add("LOGGING " + LOGGING);
        //game progress:
        lines.add("GAME_PROGRESS " + GAME_PROGRESS);
        //difficulty:
        lines.add("DIFFICULTY " + DIFFICULTY);
        //weapon range:
        lines.add("SHOW_WEAPON_RANGE " + SHOW_WEAPON_RANGE);
        //Multiplayer config:
        lines.add("MUTIPLAYER_FRAG_LIMIT " + MUTIPLAYER_FRAG_LIMIT);
        lines.add("MUTIPLAYER_RESPAWN_ENEMIES " + MUTIPLAYER_RESPAWN_ENEMIES);
        lines.add("MUTIPLAYER_REMOVE_SUICIDE_FRAG " + MUTIPLAYER_REMOVE_SUICIDE_FRAG);
        lines.add("MUTIPLAYER_AI_COOP " + MUTIPLAYER_AI_COOP);
        //other settings:
        lines.add("NET_OPTIMALISATION " + NET_OPTIMALISATION);
        lines.add("SMOOTH_LIGHT " + SMOOTH_LIGHT);
        lines.add("SOUND_ENABLED " + SOUND_ENABLED);
        lines.add("MUSIC_ENABLED " + MUSIC_ENABLED);
        lines.add("MUSIC_VOL " + MUSIC_VOL);
        lines.add("SOUND_VOL " + SOUND_VOL);
        //Save File:
        FileSystem.saveStringsAsTextFile(cfgPath, lines);
    }

    public static void setFullscreen() {
        //go to the fullscreen mode
        if (!Global.FULLSCREEN) {
            // Only acts when the mode changes, so calling it while already fullscreen does
            // nothing.
            APPLICATION.setFullscreen();
            Global.FULLSCREEN = true;
        }
    }

    public static void setWindowed(int width, int height) {
        //go to the windowed mode
        if (Global.FULLSCREEN) {
            // Does nothing while already windowed, so it cannot be used to resize an existing
            // window.
            APPLICATION.setWindowed(width, height);
            Global.FULLSCREEN = false;
        }
    }

    //////////////////////////////////////////////////////////////////////////
    //////////////////// Configuration FILE END //////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    /////////////////// START, QUIT GAME OPERATIONS //////////////////////////
    //////////////////////////////////////////////////////////////////////////
    public static void startNewGame(String firstMap) {
        // The timer and length are reset before the map loads, so the new game's time is counted
        // from here.
        START_TIME = new TimeFPS();
        GAME_LENGTH = 0;
        SCREEN.controls = new ControlsScreen();
        SCREEN.GUIs.clear();
        WORLD.loadGame(firstMap);
    }

    public static void exit() {
        // Play stats are updated before the save and the upload, so both include this session's
        // score and length.
        SCREEN.quitToMainMenu();
        updatePlayingStats();
        saveCfgFile();
        updateUserStats();
        SCREEN.music.stop();
        System.out.println("BYE BYE !!!");
        System.exit(0);		//exit the application
    }

    /////////////////////////////////////////////////////////////////////
    /////////////////////// ANONYMOUS STATISTICS USER DATA //////////////
    /////////////////////////////////////////////////////////////////////
    public static String getUniqueIdentificator() {
        //returns a random unique string ID
        return UUID.randomUUID().toString();
    }

    public static void updateUserStats() {//TO SERVER
        // Any network call is attempted only if this ping succeeds within 3000 ms; otherwise
        // nothing is sent.
        if (Web.ping("http://www.google.com/", 3000)) {
            String info = "insert_single.php?app=hom&type=user";
            info += "&userId=" + USER_ID; 								//unique user ID
            info += "&version=HOM" + APP_VERSION;						//version of this release
            info += "&score=" + MAX_SCORE;								//user's max reached score 
            // Only spaces are replaced with '+'; other characters go into the query unencoded. For
            // example "Ann Lee" is sent as "Ann+Lee".
            info += "&userNick=" + NICK.toString().replaceAll(" ", "+");//user nick
            // Spaces and slashes in the address text both become '+'.
            info += "&privateIP=" + Web.getPrivateIPAdress().replaceAll(" ", "+").replaceAll("/", "+");
            info += "&executions=" + APP_EXECUTIONS;					//total number of app executions
            info += "&duration=" + TOTAL_PLAY_TIME;							//total time spent playing the game
            info += "&longestRun=" + MAX_GAME_LENGTH;								//max time spent playing the game
            info += "&progress=" + Global.CURRENT_GAME_MAP;				//game progress
            info += "&info=" + OS_NAME.replaceAll(" ", "+") + "+" + System.getProperty("java.version");

            Web.connectToAdress(DATABASE_URL + info);
        } else {
            System.out.println("No internet conection for player registration!!!");
        }
    }

    public static void restart() {
        // The elapsed seconds are added to both the game and the total time, and then the timer
        // restarts. Without the reset the same span would be counted again on the next call.
        // Example: with 90 s on the timer and GAME_LENGTH at 30, GAME_LENGTH becomes 120.
        GAME_LENGTH += START_TIME.sec();
        TOTAL_PLAY_TIME += START_TIME.sec();
        START_TIME = new TimeFPS();
    }

    public static void updatePlayingStats() {
        // Time is folded in only while a game is running. The maxima below can only rise.
        if (!GAME_OVER) {
            restart();
        }
        //increase max score
        if (SCORE > MAX_SCORE) {
            MAX_SCORE = SCORE;
        }
        //increase longest game
        if (GAME_LENGTH > MAX_GAME_LENGTH) {
            MAX_GAME_LENGTH = GAME_LENGTH;
        }
    }

    /**
     * Sends per-game values: SCORE, GAME_LENGTH and this game's execution count. updateUserStats
     * sends lifetime totals instead.
     */
    public static void sendGameFinishedInfo() {
        if (Web.ping("http://www.google.com/", 3000)) {
            //send statistics to a web database
            String info = "insert_single.php?app=hom&type=finished";
            info += "&userId=" + USER_ID; 							//unique user ID
            info += "&version=HOM" + APP_VERSION;					//version of this release
            info += "&score=" + SCORE;								//user's reached score 
            info += "&userNick=" + NICK.toString().replaceAll(" ", "+");//user nick
            info += "&privateIP=" + Web.getPrivateIPAdress().replaceAll(" ", "+").replaceAll("/", "+");
            info += "&executions=" + APP_CURRENT_GAME_EXECUTIONS;	//number of app executions in current game
            info += "&duration=" + GAME_LENGTH;						//time spent playing the game
            info += "&longestRun=" + MAX_CURRENT_GAME_LENGTH;				//max time spent playing the game
            info += "&progress=" + CURRENT_GAME_MAP;				//game progress
            info += "&info=DIFFICULTY:" + DIFFICULTY;				//game difficulty

            Web.connectToAdress(DATABASE_URL + info);
            System.out.println("Game finished info sent successfully...");
        } else {
            System.out.println("No internet conection for sending info!!!");
        }
    }

    public static void sendNetworkGameInfo(String result) {
        if (Web.ping("http://www.google.com/", 3000)) {
            //send statistics to a web database
            String info = "insert_multi.php?app=hom&type=multi";
            info += "&userId=" + USER_ID; 							//unique user ID
            info += "&version=HOM" + APP_VERSION;					//version of this release
            info += "&players=" + WORLD.playersInfo.getSize();		//number of players
            info += "&respawn=" + MUTIPLAYER_RESPAWN_ENEMIES;		//are enemies respawned?
            info += "&suicide=" + MUTIPLAYER_REMOVE_SUICIDE_FRAG;	//is a frag removed on suicide?
            info += "&userNick=" + NICK.toString().replaceAll(" ", "+");//user nick
            info += "&privateIP=" + Web.getPrivateIPAdress().replaceAll(" ", "+").replaceAll("/", "+");
            info += "&duration=" + GAME_LENGTH;						//time spent playing the game
            info += "&difficulty=" + DIFFICULTY;						//game difficulty
            // The result text is appended as-is, without any replacement of spaces.
            info += "&info=" + result;									//the game result

            Web.connectToAdress(DATABASE_URL + info);
            System.out.println(DATABASE_URL + info);
            System.out.println("Network game finished info sent successfully...");
        } else {
            System.out.println("No internet conection for sending info!!!");
        }
    }

    //////////////////////////////////////////////////////
    //////////// OS SPECIFICATIONS ///////////////////////
    //////////////////////////////////////////////////////
    public static boolean isWindows() {
        // These are substring tests on the lowercased name, so the checks are not mutually
        // exclusive. "windows 10" contains "win", "mac os x" contains "mac", and "linux" contains
        // "nux".
        return (OS_NAME.indexOf("win") >= 0);
    }

    public static boolean isMac() {
        return (OS_NAME.indexOf("mac") >= 0);
    }

    public static boolean isUnix() {
        return (OS_NAME.indexOf("nix") >= 0 || OS_NAME.indexOf("nux") >= 0 || OS_NAME.indexOf("aix") >= 0);
    }

    public static boolean isSolaris() {
        return (OS_NAME.indexOf("sunos") >= 0);
    }
}
