/*
 * Starts the game either as a Swing client or, with the first argument "server", as a stand-alone
 * server that runs the world loop on the main thread. For the client, main picks the last screen
 * device and the constructor binds the frame to it. start() then initialises Global, redirects
 * stderr outside dev mode, and chooses full-screen or windowed layout. It also registers listeners
 * that copy the window position and size into Global.SCREEN.window, adds PanelCore with its key,
 * mouse and focus listeners, and finally calls core.run(). Full-screen mode picks the display mode
 * closest in area to the configured resolution and writes its size back into Global.
 */
package hom;

import hom.utils.TimeFPS;

import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Hra Heroes of midgard
 * @see PanelCore panel core
 * @see ListenerKeys reakce na klavesnici
 * @see ListenerMouse reakce na mys
 * @see ListenerFocus reakce na focus hry
 */
public class HOM extends JFrame {
    /**
     * Null until start() creates the panel; the resize listener checks it so window sizes are not
     * written before the panel exists.
     */
    public PanelCore core;     // hlavni grafickre okno
    public ListenerKeys gkl;   // Listener clavesnice
    public ListenerMouse gml; // Listener mysi
    public ListenerFocus gfl; // Listener focusu hry
    /**
     * Set only by the device constructor; with the no-argument constructor it stays null, so
     * setFullscreen and tryToSetBestDisplayMode need the other constructor.
     */
    public GraphicsDevice device;
    /**
     * Written by setFullscreen from the device's isFullScreenSupported result.
     */
    private boolean isFullScreen = false;

    public HOM() {
    }
    
    public HOM(GraphicsDevice device) {
        // Builds the frame on the chosen screen's default graphics configuration, so the window
        // opens on that device.
        super(device.getDefaultConfiguration());
        this.device = device;
        System.out.println("Device " + device.getIDstring() + " display mode: " + device.getDisplayMode().getWidth() + "x" 
                + device.getDisplayMode().getHeight() + " " + device.getDisplayMode().getBitDepth() 
                + " @ " + device.getDisplayMode().getRefreshRate());
    }
    
    /**
     * Returns true only when a matching mode was found and set. A mode qualifies if its area is no
     * further from width*height than the best so far (starting at width*height itself), its
     * refresh rate is within Global.REFRESHRATE_LIMIT, and its aspect ratio equals the current
     * one. Example for 1280x720 (921600): 1366x768 differs by 127488 and qualifies, while
     * 1920x1080 differs by 1152000 and is rejected.
     */
    public boolean tryToSetBestDisplayMode(int width, int height) {
        int desiredRes = width * height; 
        int difference = desiredRes;
        DisplayMode current = device.getDisplayMode();
        // Compared with exact float equality, so with a current 16:9 mode only modes whose
        // width/height gives the same float are kept.
        float currentAR = (float) current.getWidth() / current.getHeight();
        try
        {
            DisplayMode closestMode = null;
            // Iterate the list of modes and find the resolution that is closest
            // to the target resolution, as defined by their areas.
            DisplayMode[] modes = device.getDisplayModes();
            for (DisplayMode mode : modes)
            {
                float r = (float)mode.getWidth()/mode.getHeight();
                int newDifference = Math.abs(mode.getWidth() * mode.getHeight() - desiredRes);
                // The "<=" lets a later mode with an equal difference replace an earlier one, so
                // ties go to the last such mode in the device's list.
                if (newDifference <= difference
                        && mode.getRefreshRate() <= Global.REFRESHRATE_LIMIT
                        && r == currentAR) {
                    closestMode = mode;
                    difference = newDifference;
                }
            }

            // With no match, full-screen is switched off in Global, the frame goes windowed at the
            // configured resolution, a dialog explains it, and the method reports failure.
            if (closestMode == null) {
                System.err.println("!! No matching modes available - desired resolution: " + desiredRes + " refreshrate limit: " + Global.REFRESHRATE_LIMIT);
                Global.FULLSCREEN = false;
                setWindowed(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);
                JOptionPane.showMessageDialog(null, "Frame rate is not supported (" 
                        + Global.REFRESHRATE_LIMIT + " Hz) \nI am going to windowed mode."
                        + " \nPlease change the frame rate limit (hom.cfg).");
                return false;
            } else {
                // Set matched resolution
                try {
                    device.setDisplayMode(closestMode);
                    // The chosen mode's size is written back so later layout uses the real screen
                    // resolution rather than the requested one.
                    Global.RESOLUTION_WIDTH = closestMode.getWidth();
                    Global.RESOLUTION_HEIGHT = closestMode.getHeight();
                    System.out.println("closest resolution: " + closestMode.getWidth() + "x" + closestMode.getHeight() + " " + closestMode.getBitDepth() + " @ " + closestMode.getRefreshRate() 
                            + " ratio " + (float)closestMode.getWidth()/closestMode.getHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

                return true;
            }
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
            return false;
        }
    }
    
    /**
     * The frame is disposed first because undecorated state can only be changed on a frame that is
     * not displayable. If the device supports full screen, the frame becomes its full-screen
     * window; otherwise it is packed and shown decorated. Only after a display mode is set is the
     * frame stretched to the screen size.
     */
    public void setFullscreen() {
        this.dispose();
        // svazani okna s graphics
        isFullScreen = this.device.isFullScreenSupported();
        this.setUndecorated(isFullScreen);
        this.setResizable(!isFullScreen);
        if (isFullScreen) {
            // prepne okno do fullscreenu
            device.setFullScreenWindow(this);
            this.validate();
            System.out.println("Fullscreen");
            this.validate();
        } else {
            this.pack();
            this.setVisible(true);
        }
        // On failure this call has already switched to windowed mode itself.
        if (tryToSetBestDisplayMode(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT)) {
            // zvetsi velikost okna na primou velikost obrazovky
            this.setSize(Toolkit.getDefaultToolkit().getScreenSize());
        }
    }
    
    /**
     * Sizing the content pane and not the frame makes pack() produce a client area of exactly
     * width x height plus decorations. The second dispose makes the packed frame non-displayable
     * again so setUndecorated(false) is allowed before it is shown.
     */
    public void setWindowed(int width, int height) {
        this.dispose();
        this.getContentPane().setPreferredSize(new Dimension(width, height));
        this.pack();
        this.setLocationRelativeTo(null);
        this.dispose();
        this.setUndecorated(false);
        this.setVisible(true);
    }
    
    /*
     * Spusti celou hru
     */
    public void start() {
        // The order matters here: Global is initialised before the window layout reads its
        // resolution and full-screen flags, and the panel and listeners are attached before the
        // frame is shown and core.run() is called.
        Global.testJavaVersion();
        
        // znemozni zmenu velikosti okna
        this.setResizable(false);
        // Both initialisers receive this frame; the server variant is chosen only when the
        // standalone flag was already set.
        if (Global.STANDALONE_SERVER) {            
            Global.initServer(this);
        } else {
            // nahraje globalni promenne a vytvori hlavni okno            
            Global.init(this);           
        }   
        
        // v produkcni verzi preusmeruje chyby na obrazovce do souboru logu
        if (!Global.DEV_MODE) {
            // Outside dev mode, stderr is appended to error.log; if the file cannot be opened,
            // stderr stays unchanged and the failure is logged.
            try {
                OutputStream outStream = new FileOutputStream("error.log", true);
                System.setErr(new PrintStream(outStream));
            } catch (FileNotFoundException ex) {
                Logger.getLogger(HOM.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        
        // zahrani zvuk spusteni hry
        if (Global.SOUND_ENABLED) new Sound(Sounds.GAME_START, 1f, 0).play();
        
        // spusti hudbu
        Global.SCREEN.music.playMusic();       
        
        // Global.FULLSCREEN may be cleared during setFullscreen if no display mode matches.
        if (Global.FULLSCREEN) {
            setFullscreen();
        } else {
               setWindowed(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);                        
        }
       
        // tabulator pouzity ve hre nepredava focus
        this.setFocusTraversalKeysEnabled(false);        
        
        // nastavi titulek okna
        this.setTitle(Global.APP_NAME);
        
        // ukonci aplikaci po zavreni okna
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);  
        
        // hlida neustale pozici okna
        this.addComponentListener(new ComponentAdapter(){
            @Override
            public void componentMoved(ComponentEvent e) {
                // Keeps the shared window rectangle's origin equal to the frame's screen position.
                Global.SCREEN.window.x = e.getComponent().getX();
                Global.SCREEN.window.y = e.getComponent().getY();
            }
        });  
        
        // hlida neustale velikost okna
        this.addComponentListener(new ComponentAdapter(){
            @Override
            public void componentResized(ComponentEvent e) {                
                // In windowed mode the size recorded is the configured resolution, not the
                // component's current size, and only once core exists; in full screen the origin
                // is also forced to 0,0.
                if (!Global.FULLSCREEN) {
                    if (HOM.this.core != null) {
                        Global.SCREEN.window.width = Global.RESOLUTION_WIDTH;
                        Global.SCREEN.window.height = Global.RESOLUTION_HEIGHT;
                    }
                } else {
                    Global.SCREEN.window.x = 0;
                    Global.SCREEN.window.y = 0;
                    Global.SCREEN.window.width = Global.RESOLUTION_WIDTH;
                    Global.SCREEN.window.height = Global.RESOLUTION_HEIGHT;
                }
            }
        });           
        // ukonci aplikaci po zavreni okna
        this.addWindowListener(new WindowAdapter(){
            @Override
            public void windowClosing(WindowEvent e) {
                // Global.exit() runs on close before the frame's EXIT_ON_CLOSE default takes
                // effect.
                Global.exit();
            }
        });        
        
        // vytvori grafickou plochu
        core = new PanelCore(); 
        core.setDoubleBuffered(true);
        // System-triggered repaints are ignored, so drawing is left entirely to the panel's own
        // loop.
        core.setIgnoreRepaint(true);
        this.getContentPane().add(core);

        // spusti listener klavesnice
        gkl = new ListenerKeys();
        this.addKeyListener(gkl);        
        
        // spusti listener mysi
        gml = new ListenerMouse(core);
        this.addMouseListener(gml);  
        this.addMouseMotionListener(gml);  
        this.addMouseWheelListener(gml);
        
        // spusti listener focusu aplikace
        gfl = new ListenerFocus();
        this.addFocusListener(gfl);
        
        // zobrazi okno hry
        this.setVisible(true);   
        
        // spusti hru a vypocty herni smycky
        core.run();
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        if (args.length > 0) {
            System.out.println("Run with arguments: " + args[0]);
        }
        // Server mode skips the window entirely: Global is initialised with no frame, and the game
        // starts paused and over so the loop loads a map only once no clients remain.
        if (args.length > 0 && args[0].equals("server")) {  
                System.out.println("HoM " + Global.APP_VERSION + " started as stand-alone SERVER :)");                
                Global.testJavaVersion();
                Global.STANDALONE_SERVER = true;
                Global.initServer(null);  
                Global.GAME_OVER = true;
                Global.PAUSE = true;                
                // The accepting server loops on accept() inside its constructor, so it gets its
                // own thread while this thread runs the world loop.
                new Thread() {
                    @Override
                    public void run() {
                        new LAN_serverInternet(1);
                    }                
                }.start();

                // smycka aktualizace herni logiky
                while (true) {  
                    // nastavi casovac
                    TimeFPS fps = new TimeFPS();

                    // aktualizuje herni svet
                    Global.WORLD.run();
                    // nastavi rychlost sveta

                    int timeWait = Global.DESIRED_SPEED - (int)fps.ms();
                    try {
                        if (timeWait > 0) {
                        Thread.sleep(timeWait);
                        }
                    } catch (InterruptedException ex) {
                        // Restores the interrupt flag; the loop keeps running.
                        Thread.currentThread().interrupt();
                    }

                    // When a game has ended and every client is gone, the multiplayer map is
                    // reloaded and the game reset but left paused.
                    if (Global.GAME_OVER && Global.MINI_SERVERS.size() == 0) {
                        Global.WORLD.loadMap("/data/maps/multiplayer/map01.map", null);
                        Global.GAME_OVER = false;
                        Global.PAUSE = true;
                    }
                    // The world stays paused whenever no mini-servers are connected.
                    if (Global.MINI_SERVERS.size() == 0) {
                        Global.PAUSE = true;
                    }
                    // "des. speed" is ticks per second (1000/40 = 25) and "act. speed" is the
                    // milliseconds the tick took (40 - 25 = 15 in the example above).
                    Global.INFO = "BL: " + Global.WORLD.ground.blocksPositionMap.size() + " OBJs: " + Global.WORLD.getObjectsSize() + " SPAWN: " + Global.WORLD.respawnObjs.size() 
                            + " des. speed: " + (1000 / Global.DESIRED_SPEED) + " act. speed: " + (Global.DESIRED_SPEED - timeWait)
                            + " wait:" + timeWait + " comp: " + fps.ms();     
                }                                                       
        } else {
            GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] devices = env.getScreenDevices();
            // The last device in the environment's list is used for the game window.
            System.out.println("You have " + devices.length + " screen devices. Screen is on device " + devices[devices.length - 1].getIDstring());
            // vytvori instanci hry (HOM)
            HOM hom = new HOM(devices[devices.length - 1]);
            hom.start();
        }
    }   
}
