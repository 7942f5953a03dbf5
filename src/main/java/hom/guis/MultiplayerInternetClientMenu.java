/*
 * Lobby screen for joining a remote game server, showing address, status and, while paused, the
 * live player table, plus a chat box over the shared Global.CMD_LINE. Setting toTest starts a
 * countdown in time_to_test that paint runs down before checkServerState opens an ObjectSocket
 * into conn. While Global.PAUSE is set and conn is open, each paint sends GET_INFO and waits in
 * readMessage for the next queued reply, drawn as the player table or shown as chat. CONNECT sends
 * JOIN_GAME and, on a JOINING reply, hands conn to Global.SCREEN and clears all menus; BACK sends
 * QUIT and opens MenuMain.
 */
package hom.guis;

import hom.Button;
import hom.DialogWindows;
import hom.GUI;
import hom.Global;
import hom.LAN.ObjectSocket;
import hom.LAN.events.CmdSendCommand;
import hom.Sound;
import hom.Sounds;
import hom.Textures;
import hom.screeneffects.ScreenEffectMessage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.SocketTimeoutException;

public class MultiplayerInternetClientMenu extends GUI {

    /**
     * True while a server check is pending; the status line shows the orange checking text until
     * paint runs the check.
     */
    boolean toTest = true;
    /**
     * Frames left before the pending check runs; paint counts it down 3, 2, 1, 0, checks on the
     * frame it finds 0, then resets it to 3.
     */
    int time_to_test = 3;
    /**
     * Socket to the server; null until a check connects, and handed to Global.SCREEN on a
     * successful join.
     */
    ObjectSocket conn = null;
    
    /**
     * Cursor blink counter for paintMessageBoard: it goes up while blinking is true and down while
     * false, and the flag flips at 10 and 0.
     */
    int interval = 1;
    boolean blinking = true;

    StringBuilder output;

    public MultiplayerInternetClientMenu(String menuName) {
        super(600, 500, menuName);

        // The chat line is shared through Global.CMD_LINE, so it is cleared here and again after
        // every send.
        resetCommandLine();

        buttons.put("REFRESH", new Button(50, 300, 110, 30, -1, "REFRESH", ""){
            @Override
            public void onClick(boolean leftClick)
            {
                toTest = true;
                // Already connected leaves time_to_test as it is. The pending check is then a
                // no-op, because checkServerState only acts without an open connection.
                if(conn == null || conn.isClosed()){
                    time_to_test = 3;
                }
                else {
                    System.out.println("Status OK - conected to server "+Global.IP_GLOBAL);
                }


            }
        });


        buttons.put("CHANGE_IP", new Button(170, 300, 110, 30, -1, "CHANGE IP", ""){
            @Override
            public void onClick(boolean leftClick)
            {
                super.onClick(leftClick);
                String oldIP = Global.IP_GLOBAL;
                Global.IP_GLOBAL = DialogWindows.inputDialog("Change IP adress", "New IP adress:", Global.IP_GLOBAL);

                // The dialog is seeded with the current address, so leaving it unchanged returns
                // before the connection is touched.
                if(oldIP.equals(Global.IP_GLOBAL)) return;

                if(conn != null && !conn.isClosed()){
                    // QUIT is sent over the old connection before conn is dropped below.
                    conn.send("QUIT");
                }

                // Dropping conn lets the next check open a socket to the new address, also while
                // the old connection is still open.
                conn = null;
                // Only toTest is set; time_to_test keeps its current count, so the new address is
                // tried when that count reaches 0.
                toTest = true;
            }
        });


        buttons.put("CONNECT", new Button(330, 360, 200, 30, -1, "CONNECT", "", Color.GREEN){
            @Override
            public void onClick(boolean leftClick)
            {
                super.onClick(leftClick);

                // Joining needs an open connection from a successful check; otherwise the click
                // does nothing.
                if(conn == null || conn.isClosed()) return;

                Global.CMD_MODE = false;
                // Clearing PAUSE also ends paint's GET_INFO polling, which reads from the same
                // inQueue as the join reply below.
                Global.PAUSE = false;

                conn.send("JOIN_GAME "+Global.NICK);

                String response = readMessage();
                System.out.println("response: "+response);
                // The reply is expected as "JOINING <id>", e.g. "JOINING 3" gives playerID 3. Any
                // other reply, or a non-numeric id, leaves the menu open with CMD_MODE and PAUSE
                // already cleared.
                String[] splited = response.split("\\s+");
                if(splited.length > 1 && splited[0].equals("JOINING")) {
                    int playerID;
                    try {
                        playerID = Integer.parseInt(splited[1]);
                    } catch (NumberFormatException ex) {
                        System.out.println("invalid player id: "+splited[1]);
                        return;
                    }
                    Global.SCREEN.playerID = (playerID);
                    // From here Global.SCREEN holds conn. Clearing GUIs removes this menu too, and
                    // the queued command carries Global.NICK as "nick <name>".
                    Global.SCREEN.setClient(conn);
                    Global.SCREEN.GUIs.clear();
                    CmdSendCommand cmc = new CmdSendCommand("nick " + Global.NICK);
                    Global.SCREEN.addPlayerEvent(cmc);
                }

            }
        });


        buttons.put("SEND", new Button(box.x + (box.width - 60), box.height - 50, 50, 26, -1, "ok", "Send", -1, new Color(20, 20, 20, 150), new Color(120, 120, 120, 150)) {
            @Override
            public void onClick(boolean leftClick) {
                super.onClick(leftClick);
                // Empty lines are ignored and keep CMD_MODE on.
                if(!Global.CMD_LINE.isEmpty()) {
                    Global.CMD_MODE = false;
                    if(conn != null && !conn.isClosed()) {
                        if(Global.DEV_MODE){

                            // In dev mode, a line whose first word is SERVER goes out verbatim as
                            // a server command; everything else is sent as chat.
                            String[] vals = Global.CMD_LINE.split("\\s+");

                            if(vals[0].equals("SERVER")){
                                conn.send(Global.CMD_LINE);
                            }

                            else conn.send("MSG " + Global.NICK.toString() + " " + Global.CMD_LINE.replaceAll(" ", "_"));

                        }
                        else {

                            // Chat goes out as "MSG <nick> <text>" with spaces turned into
                            // underscores, e.g. "good game" becomes "good_game", so the text stays
                            // one whitespace-separated token.
                            conn.send("MSG " + Global.NICK.toString() + " " + Global.CMD_LINE.replaceAll(" ", "_"));

                        }

                    }
                    // The line is cleared and CMD_MODE turned back on even when no connection is
                    // open, so unsent text is dropped.
                    resetCommandLine();
                }
            }
        });


        buttons.put("BACK", new Button(110, 360, 100, 30, -1, "BACK", "Back to main menu."){
            @Override
            public void onClick(boolean leftClick)
            {
                super.onClick(leftClick);

                Global.CMD_MODE = false;

                // QUIT is sent only over an open connection; conn itself is left as it is when the
                // menu is replaced.
                if(conn != null && !conn.isClosed()) {
                    conn.send("QUIT");
                }
                Global.SCREEN.GUIs.remove(menuName);

                MenuMain menu = new MenuMain("MenuMain");
                // The new main menu is keyed by its own name, matching how this menu was removed
                // by menuName.
                Global.SCREEN.GUIs.put(menu.name, menu);

            }
        });


    }

    private void resetCommandLine(){
        Global.CMD_MODE = true;
        Global.CMD_LINE = "";
    }


    @Override
    public Button clickOnGUIbutton(Point p, boolean leftClick){
        // Only active buttons react, which is how CONNECT stays inert while the server is full;
        // the hit button, or null, is returned either way.
        Button gb = super.clickOnGUIbutton(p, leftClick);
        if(gb != null && gb.active)
        {
            gb.onClick(leftClick);
        }

        return gb;
    }

    @Override
    public void paint(Graphics2D g2){

        // Recentered every frame, so the box follows the current resolution.
        box.x = Global.RESOLUTION_WIDTH/2 - box.width/2;
        box.y = Global.RESOLUTION_HEIGHT/2 - box.height/2;

        g2.setColor(Color.DARK_GRAY);
        g2.fillRect(box.x, box.y, box.width, box.height);

        g2.setColor(Color.LIGHT_GRAY);
        g2.drawRect(box.x, box.y, box.width, box.height);

        // Messages
        paintMessageBoard(g2);

        // Icon
        BufferedImage icon = Textures.getTexture(-273);
        g2.drawImage(icon, box.x + 70, box.y + 20, null);

        // main panel
        BufferedImage grText;
        grText = Textures.getGraphicalTextFromSprite(-1, "IP "+Global.IP_GLOBAL, Color.LIGHT_GRAY, 60, false);
        g2.drawImage(grText, box.x + 60, box.y + 160, null);

        grText = Textures.getGraphicalTextFromSprite(-1, "PORT "+Global.PORT_GLOBAL, Color.LIGHT_GRAY, 60, false);
        g2.drawImage(grText, box.x + 60, box.y + 180, null);

        // A pending check wins over the socket state, so the orange text shows until the countdown
        // runs the check.
        if(toTest) grText = Textures.getGraphicalTextFromSprite(-1, "CHECKING THE SERVER  PLEASE WAIT... ", Color.ORANGE, 18, false);
        else if(conn == null || conn.isClosed()) grText = Textures.getGraphicalTextFromSprite(-1, "SERVER IS NOT READY :( ", Color.RED, 60, false);
        else grText = Textures.getGraphicalTextFromSprite(-1, "SERVER IS READY :) ", Color.GREEN, 18, false);

        g2.drawImage(grText, box.x + 50, box.y + 200, null);


        super.paint(g2);

        // The countdown runs after the status text is drawn. This way the checking text is painted
        // for several frames before the connection attempt, which happens inside this paint call.
        if(toTest){

            if(time_to_test == 0){
                toTest = false;
                time_to_test = 3;
                checkServerState();
            }
            else{
                time_to_test --;
            }

        }


        // Polling happens only while paused and connected: each frame sends one GET_INFO and waits
        // in readMessage for the next queued object, treating it as the reply.
        if(Global.PAUSE && conn != null && !conn.isClosed()){

            int pl_num = 0;

            conn.send("GET_INFO");

            String server_info = readMessage();
            // An empty reply skips drawing; otherwise the first whitespace token decides between
            // server state and chat.
            String[] splitted = server_info.split("\\s+");
            if(!server_info.isEmpty() && splitted.length > 0) {
                // For example "SPOTTERS_2_arena_10 p1-5-1-0+p2-3-4-1" splits into spotter count 2,
                // map arena and frag limit 10, then two players.
                String[] spotters_info = splitted[0].split("\\_");

                // "SPOTTERS_..." carries server state, anything else is a chat message
                if(spotters_info.length > 0 && spotters_info[0].equals("SPOTTERS")) {
                    if(splitted.length > 1){
                        grText = Textures.getGraphicalTextFromSprite(-1, "PLAYER      FRAGS  DEATHS", Color.LIGHT_GRAY, 60, false);
                        g2.drawImage(grText, box.x + 300, box.y + 60, null);
                        String[] pl_info = splitted[1].split("\\+");
                        pl_num = pl_info.length;
                        for(int i=0; i<pl_info.length; i++){
                            // Each player entry is name-frags-deaths-colorId. Entries with fewer
                            // than four parts or a non-numeric color id are skipped, but they
                            // still count in pl_num and keep their row index.
                            String [] info = pl_info[i].split("\\-");
                            if(info.length < 4) continue;
                            int color_id;
                            try {
                                color_id = Integer.parseInt(info[3]);
                            } catch (NumberFormatException ex) {
                                continue;
                            }

                            grText = Textures.getGraphicalTextFromSprite(-1, info[0], Global.getPlayerColor(color_id), 18, false);
                            g2.drawImage(grText, box.x + 300, box.y+90+(i*20), null);

                            grText = Textures.getGraphicalTextFromSprite(-1, info[1], Global.getPlayerColor(color_id), 18, false);
                            g2.drawImage(grText, box.x + 440, box.y + 90 + (i * 20), null);

                            grText = Textures.getGraphicalTextFromSprite(-1, info[2], Global.getPlayerColor(color_id), 18, false);
                            g2.drawImage(grText, box.x + 520, box.y + 90 + (i * 20), null);
                        }

                        // CONNECT is enabled only while the listed entries are fewer than
                        // Global.maxPlayerSize(); at the limit it is disabled and the warning is
                        // drawn below the last row.
                        if(pl_info.length < Global.maxPlayerSize()){
                            buttons.get("CONNECT").active = true;
                        }
                        else{
                            buttons.get("CONNECT").active = false;
                            grText = Textures.getGraphicalTextFromSprite(-1, "MAX PLAYERS SIZE REACHED!", Color.RED, 18, false);
                            g2.drawImage(grText, box.x + 520, box.y + 90 + (pl_info.length * 20), null);

                        }

                    }
                    else{
                        // No second token means an empty player list, so joining is allowed.
                        grText = Textures.getGraphicalTextFromSprite(-1, "NO PLAYERS YET", Color.LIGHT_GRAY, 18, false);
                        g2.drawImage(grText, box.x + 350, box.y + 160, null);
                        buttons.get("CONNECT").active = true;
                    }


                    // The header needs all four SPOTTERS_ parts. A bad spotter count only skips
                    // the header line, while map and frag limit are still drawn.
                    if(spotters_info.length > 3) {
                        try {
                            grText = Textures.getGraphicalTextFromSprite(-1, "HOM SPOTTERS: " + Integer.parseInt(spotters_info[1])+" (#PL "+pl_num+")", Color.YELLOW, 60, false);
                            g2.drawImage(grText, box.x + 300, box.y + 30, null);
                        } catch (NumberFormatException ex) {
                            System.out.println("invalid spotters info: "+splitted[0]);
                        }

                        grText = Textures.getGraphicalTextFromSprite(-1, "MAP: " + spotters_info[2], Color.YELLOW, 60, false);
                        g2.drawImage(grText, box.x + 50, box.y + 240, null);

                        grText = Textures.getGraphicalTextFromSprite(-1, "FRAG LIMIT: " + spotters_info[3], Color.YELLOW, 60, false);
                        g2.drawImage(grText, box.x + 50, box.y + 260, null);

                    }

                }
                else{
                    System.out.println("messages "+server_info);
                    // Chat arrives as "MSG <sender> <text>". Display time is 6 per character over
                    // a base of 100, e.g. a 10-character text lasts 160.
                    if(splitted[0].equals("MSG") && splitted.length > 2){
                        Global.SCREEN.addSound(new Sound(Sounds.MESSAGE, 1f, 0));
                        int duration = (splitted[2].length() * 6) + 100;
                        Global.SCREEN.messages.add(new ScreenEffectMessage(splitted[0], duration, duration, splitted[1], splitted[2]));
                    }
                    // Player chat is "PL_MSG <sender> <colorId> <text>". The color id must fit a
                    // byte, otherwise the message is dropped with a log line.
                    if(splitted[0].equals("PL_MSG") && splitted.length > 3){
                        int duration = (splitted[3].length() * 6) + 100;
                        try {
                            Color col = Global.getPlayerColor(Byte.parseByte(splitted[2]));
                            Global.SCREEN.messages.add(new ScreenEffectMessage(splitted[0], duration, duration, splitted[1], col, splitted[3]));
                        } catch (NumberFormatException ex) {
                            System.out.println("invalid player color: "+splitted[2]);
                        }

                    }
                }
            }
            // On-screen messages are painted only in this polling branch, so they appear only
            // while paused and connected.
            Global.SCREEN.paintTextsAndMessages(g2);

        }


    }

    private void paintMessageBoard(Graphics2D g2){
        // Sizes come from the box: a 600-pixel-wide box gives a 510-pixel field holding 600/12 - 4
        // = 46 characters on one row.
        int input_width = box.width - 90;
        int maxLength = (box.width/12) - 4;
        int maxRows = 1;

        BufferedImage grText = Textures.getGraphicalTextFromSprite(-1, Global.NICK.toString(), Color.WHITE);
        g2.drawImage(grText, box.x + 20, box.y + box.height - 70, null);

        // toggle the cursor blink whenever the counter reaches either end
        if(interval == 0 || interval == 10){
            if(blinking) blinking = false;
            else blinking = true;
        }

        // The shared line is cut to that one-row length every frame, which also caps chat text
        // before SEND.
        if(Global.CMD_LINE.length() > (maxLength * maxRows)) Global.CMD_LINE = Global.CMD_LINE.substring(0, Math.min(0 + (maxLength * maxRows), Global.CMD_LINE.length()));


        g2.setColor(new Color(120, 120, 120, 150));
        g2.fillRect(box.x + 20, box.y + box.height - 50, input_width, 16 * maxRows + 10);

        BufferedImage img = null;
        if(blinking){
            interval++;
            img = Textures.getGraphicalTextFromSpriteLengthStrict(-1, Global.CMD_LINE+"_", Color.WHITE, maxLength, false);
        }
        else{
            interval--;
            img = Textures.getGraphicalTextFromSpriteLengthStrict(-1, Global.CMD_LINE, Color.WHITE, maxLength, false);
        }
        if(img != null){
            g2.drawImage(img, box.x + 20, box.y + box.height - 46, null);
        }

    }

    /**
     * Waits on conn.inQueue.take() for the next object and returns a String as it is. Anything
     * else, including the null left when take is interrupted, yields "server ready - no info...",
     * which paint then only logs.
     */
    private String readMessage(){
        String info = "";
        Object o = null;
        try {

            o = conn.inQueue.take();

        } catch (InterruptedException ex) {
            System.out.println("failed to get the object: "+ex);
            info = "server is broken...";
        }

        if(o instanceof String){
            info = (String)o;
        }
        else info = "server ready - no info...";

        return info;
    }

    public void checkServerState(){

        // This connects only when no open socket exists. On failure conn stays as it was and the
        // status shows "NOT READY".
        if(conn == null || conn.isClosed()) {

            try {
                conn = new ObjectSocket(Global.IP_GLOBAL, Global.PORT_GLOBAL);
                // The greeting goes out as a MSG from SERVER with spaces replaced by underscores,
                // keeping the whole text one token.
                String info = Global.NICK.toString() + " HoM Spotting...";
                conn.send("MSG SERVER " + info.replaceAll(" ", "_"));

            } catch (SocketTimeoutException exception) {
                System.out.println("SocketTimeoutException " + Global.IP_GLOBAL + ":" + Global.PORT_GLOBAL + ". " + exception.getMessage());
            } catch (IOException exception) {
                System.out.println("IOException - Unable to connect to " + Global.IP_GLOBAL + ":" + Global.PORT_GLOBAL + ". " + exception.getMessage());
            }

        }

    }

    @Override
    public void onEnter(){
        // Enter acts as the Send button, so it follows the same empty-line and connection rules.
        buttons.get("SEND").onClick(true);
    }

}
