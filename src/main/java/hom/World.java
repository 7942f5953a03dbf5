/*
 * Holds the game state: the ground's blocks, objects keyed by id, players, textures, respawn
 * records, starting positions and map metadata. Maps are read from text files one line at a time,
 * where the first character picks the record kind, and are written back in the same format through
 * saveMapCore. loadMap calls clear first, then raises objIndex and texIndex past every id it
 * reads, so objects and textures created later get new ids. run is the per-tick step: it counts
 * down sounds, runs live objects, decays dead ones, then runs players, and in multiplayer it also
 * checks the frag limit and respawns objects.
 */
package hom;

import hom.AI.GamePlayPerceptronAI;
import hom.LAN.events.DrawTexture;
import hom.guis.LoadingScreen;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class World {

    /**
     * Set by loadMap, loadGameMap and saveMap. reloadGame reloads from it and getMapName returns
     * only its last path component.
     */
    public String mapPath = "";
    /**
     * Copied into the single-player profile by reloadGame. It stays null until something assigns
     * it.
     */
    public Point mapPos = null;
    public Ground ground;
    public PlayersInfo playersInfo = new PlayersInfo(Global.MUTIPLAYER_FRAG_LIMIT);
    /**
     * Keyed by Obj.id. A concurrent map lets run remove decayed objects while it iterates, and
     * lets the loadGame thread fill it.
     */
    private final ConcurrentHashMap<Integer, Obj> objects = new ConcurrentHashMap<>();
    /**
     * Keyed by player id. addPlayer assigns the lowest unused id.
     */
    private final ConcurrentHashMap<Integer, Player> players = new ConcurrentHashMap<>();
    /**
     * Next free object id. loadMapLine raises it to one past the highest id found in the file.
     */
    public AtomicInteger objIndex = new AtomicInteger(0);
    /**
     * removeTextureByID indexes this list by position.
     */
    public final ArrayList<Texture> textures = new ArrayList<>();
    public AtomicInteger texIndex = new AtomicInteger(0);
    /**
     * Maps each non-immortal object loaded from the map to its class, position and respawn
     * countdown. It is a plain HashMap, used only by loadMapLine and run.
     */
    HashMap<Integer, ObjParams> respawnObjs = new HashMap<>();
    /**
     * Maps each key to the ticks it has left. run decrements every entry once per tick and drops
     * it at zero.
     */
    ConcurrentHashMap<Integer, Integer> runningSounds = new ConcurrentHashMap<>();
    public ArrayList<Point> playerStartingPos = new ArrayList<>();
    public GamePlayPerceptronAI perceptronAI = null; //DEV_MODE single player: records the player's screens for MenuPerceptronAI
    public PlayerProfile singlePlayerProfile = new PlayerProfile();
    private Map map = new Map();
    /**
     * Reset at the start of run and checked after each object, so run can return in the middle of
     * a tick.
     */
    public Boolean breakMainLoop = false;
    
    public World(){
        ground = new Ground();
    }
    
    /**
     * Resets every collection and both id counters. loadMap calls this first, so a new map never
     * mixes with the previous one.
     */
    public void clear(){
        runningSounds.clear();
        playersInfo.clean();
        players.clear();
        objects.clear();
        respawnObjs.clear();
        ground.clear();
        textures.clear();
        playerStartingPos.clear();
        texIndex = new AtomicInteger(0);
        objIndex = new AtomicInteger(0);
        singlePlayerProfile.clear();
        map.clean();
        Textures.cleanOnDemandGraphics();
    }

    public int getObjectsSize(){
        return objects.size();
    }
    
    public int getPlayersSize(){
        return players.size();
    }
    
    /**
     * Copies the values into a new list, so callers can change the result without touching the
     * live map.
     */
    public ArrayList<Player> getPlayers(){
        ArrayList<Player> pls = new ArrayList<>();
        for(Player p : players.values()){
            pls.add(p);
        }
        return pls;
    }
    
    /**
     * Probes upward from 0 for the lowest free key. With players 0 and 2 present, the new player
     * gets id 1. For automatic players the given name is replaced by the AI version plus the id.
     */
    public Player addPlayer(String name, boolean automatic){
        int id = 0;
        while(players.containsKey(id)){
            id++;
        }
        Player p = new Player(id, automatic);
        players.put(id, p);
        if(p.AUTOMAT){
            name = p.AI.getAIversion()+"-"+id;
        }
        playersInfo.addNewPlayer(id, name, p.getType(), p.AUTOMAT);
        return p;
    }
    
    public void removePlayer(int playerID){
        players.remove(playerID);
        playersInfo.removePlayer(playerID);
    }
    
    public Collection<Obj> getObjects(){
        return objects.values();
    }
    
    /**
     * The format is the player count, then ">", then "id+frags+deaths*" for each player. Two
     * players would give "2>0+3+1*1+0+2*".
     */
    public String getPlayerFragsAndDeathsInfo(){
        String s = players.size()+">";
        for(int id : players.keySet()){
            Player p = players.get(id);
            s+= id+"+"+p.frags+"+"+p.deaths+"*";
        }
        return s;
    }

    /**
     * Gives "name-frags-deaths+" for each player. run sends this over the network when the frag
     * limit is reached.
     */
    public String getFullPlayerFragsAndDeathsInfo(){
        String s = "";
        for(int id : players.keySet()){
            Player p = players.get(id);
            s+= playersInfo.getPayerName(id)+"-"+p.frags+"-"+p.deaths+"+";
        }
        return s;
    }
    
    public String getFullPlayersInfo(){
        String s = "";
        for(int id : players.keySet()){
            Player p = players.get(id);
            s+= playersInfo.getPayerName(id)+"-"+p.frags+"-"+p.deaths+"-"+id+"+";
        }
        return s;
    }
    
    /**
     * Returns true as soon as any one player reaches the limit.
     */
    public boolean ifFragLimitReached(){
        for(Player p : players.values()){
            if(p.frags >= Global.MUTIPLAYER_FRAG_LIMIT){
                return true;
            }
        }
        return false;
    }
    
    public String getMapTitle(){
        return map.getTitle();
    }
    
    public String getMapName(){
        return new File(mapPath).getName();
    }
    
    public String getLastMapStript(){
        return map.lastMapScript;
    }
    
    public void setLastMapStript(String lastMapScr){
        map.lastMapScript = lastMapScr;
    }
    
    public String getMapOnExitScript(){
        return map.getOnExitScript();
    }
    
    public String getMapOnEnterScript(){
        return map.getOnEnterScript();
    }
    
    public boolean isMinigame(){
        return map.minigame;
    }
    
    public int getPlayerStartingPosCount(){
        return playerStartingPos.size();
    }

    public Map getMap(){
        return map;
    }
    
    /**
     * Keeps the profile and the map's player class in step.
     */
    public void setPlayerObjClass(String plObjClass){
        singlePlayerProfile.setPlayerObjClass(plObjClass);
        map.playerClass = plObjClass;
    }

    /**
     * The branches are separate ifs, each keyed on its own leading character. Empty lines and
     * unknown prefixes do nothing. Malformed numbers throw NumberFormatException out of the load.
     */
    private void loadMapLine(String line){
        if (!line.isEmpty()){
            char ch = line.charAt(0);
//Title/info
            if (ch == '>'){
                // Form is ">key*value". It is applied only when both parts exist, and unknown keys
                // are ignored. For example, ">title*Castle" sets the map title to Castle.
                line = line.substring(1, line.length());
                String[] val = line.split("\\*");
                if(val.length > 1){
                    if(val[0].equals("playerClass")) setPlayerObjClass(val[1]);
                    if(val[0].equals("info")) map.mapInfo = val[1];
                    if(val[0].equals("title")) map.mapTitle = val[1];
                    if(val[0].equals("onEnter")) map.onEnter = val[1];
                    if(val[0].equals("onExit")) map.onExit = val[1];
                    if(val[0].equals("minigame")) map.minigame = Boolean.parseBoolean(val[1]);
                }
            }
//PlayerStartingPos
            if (ch == '*'){
                // Form is "*team_x_y". Fields 1 and 2 are appended as a starting position, in file
                // order.
                line = line.substring(1, line.length());
                String[] values = line.split("_");
                int teamID = Integer.parseInt(values[0]);
                Point p = new Point(Integer.parseInt(values[1]), Integer.parseInt(values[2]));
                playerStartingPos.add(p);
            }
//Block
            if (ch == '='){
                // Form is "=kind_x_y", where any text after "*" is ignored here. values[0] is
                // passed to the ground as the block kind.
                line = line.substring(1,line.length());
                String[] main_vals = line.split("\\*");
                String[] values = main_vals[0].split("_");
                Point p = new Point(Integer.parseInt(values[1]), Integer.parseInt(values[2]));
                ground.addNewBlock(p, values[0]);
            }
//Object
            if (ch == '+'){
                // Form is "+class_x_y", optionally followed by "_id_originID" and then "*script".
                // Lines for which Objs.getObj returns null are skipped.
                line = line.substring(1,line.length());
                String[] main_vals = line.split("\\*");
                String[] values = main_vals[0].split("_");
                Point p = new Point(Integer.parseInt(values[1]), Integer.parseInt(values[2]));
                Obj o = Objs.getObj(values[0], p);
                if(o!=null){
                    // An explicit id moves the counter past it. Reading id 41 while the counter is
                    // at 10 sets the counter to 42, so new objects cannot reuse 41.
                    if(values.length > 3){
                        o.id= Integer.parseInt(values[3]);
                        if(o.id >= objIndex.get()) objIndex.set(o.id+1);
                        o.originID = Integer.parseInt(values[4]);
                    }
                    if(main_vals.length > 1){
                        o.script = main_vals[1];
                    }
                    addObject(o);
                    // The respawn record uses the class and position from this line and is keyed
                    // by the object's id.
                    if(!o.immortal){
                        respawnObjs.put(o.id, new ObjParams(p,values[0], o.getTimeToRespawn()));
                    }
                }
            }
//Object Parameter
            if (ch == '~'){
                // Form is "~id>params". It only finds objects added by an earlier "+" line, and
                // saveBlocksObjAndTextures writes lines in that order. Unknown ids are ignored.
                line = line.substring(1,line.length());
                String[] val = line.split(">");
                Obj o = objects.get(Integer.parseInt(val[0]));
                if(o!=null){
                    o.setParameters(val[1]);   
                    o.update();
                }
            }
//Texture
            if (ch == '@'){
                // Five "_" fields. The first four go to the Texture constructor, and the fifth is
                // the texture id, which moves texIndex past itself.
                line = line.substring(1,line.length());
                String[] values = line.split("_");
                int texID = Integer.parseInt(values[4]);
                if(texID >= texIndex.get()) texIndex.set(texID+1);
                addTexture(new Texture(Integer.parseInt(values[0]), Integer.parseInt(values[1]), Integer.parseInt(values[2]), Integer.parseInt(values[3]), texID));  
            }
//Players unit ID
            if (ch == '$'){
                // Written by saveRunningMap as the id of the player's unit object.
                line = line.substring(1, line.length());
                singlePlayerProfile.setPlayerObjId(Integer.parseInt(line));
            }
//Soot Textures
            if (ch == '%'){
                // The "%" is not stripped, so values[0] holds the prefix and fields 1 to 4 become
                // the soot texture.
                String[] values = line.split("_");
                System.out.println("Soot:"+line);
                Global.SCREEN.addSoot(new DrawTexture(Integer.parseInt(values[1]) ,Integer.parseInt(values[2]),Integer.parseInt(values[3]),Integer.parseInt(values[4])));
            }
//Script
            if (ch == '?'){
                // saveRunningMap writes this line last.
                line = line.substring(1, line.length());
                map.lastMapScript = line;
            }
        }
    }    

    /**
     * With a null thread, lines are parsed directly, as reloadGame does. Otherwise the GUIs are
     * cleared and a loading screen fades in, advances by one per line, fades out, and is then
     * cleared. LOADING is set here, and CURRENT_GAME_MAP is taken from the title after parsing.
     */
    public void loadMap(String path, Thread thread){
        clear();
        Global.LOADING = true;
        mapPath = path;
        ArrayList<String> lines = FileSystem.loadLinesFromTextFile(path);
        if(thread == null){
            for(String line : lines){
                loadMapLine(line);
            }
        } else {
            System.out.println("Loading map "+path);
            Global.SCREEN.GUIs.clear();
            LoadingScreen scr = new LoadingScreen("loadingScreen", -3, lines.size(), true, false);
            Global.SCREEN.GUIs.put("loading_screen", scr);
            scr.fade(1000, false, thread);
            for(String line : lines){
                loadMapLine(line);
                scr.addProgress(1,thread);
            }            
            scr.fade(1000, true, thread);
            Global.SCREEN.GUIs.clear();
        }
        Global.CURRENT_GAME_MAP = map.getTitle();
        System.out.println("Map loaded... "+path+" "+lines.size()+" lines...");
    } 
    
    /**
     * Reloads synchronously through reloadGame.
     */
    public void loadGameMap(String newMapPath){
        mapPath = newMapPath;
        System.out.println("New map: "+mapPath);
        reloadGame();
    }
    
    /**
     * An empty path returns false and does nothing. Otherwise the load runs on a new thread and
     * true is returned at once, before the map is ready. The thread passes itself so that loadMap
     * drives the loading screen.
     */
    public boolean loadGame(String newMapPath){
        if(!newMapPath.isEmpty()){
            new Thread(){
                @Override
                public void run(){
                    singlePlayerProfile.clear();
                    loadMap(newMapPath, this);
                    // The player is added after loadMap, because loadMap clears all players. Then
                    // the player id is set, the server is started, and onEnter runs last.
                    Player player = addPlayer(Global.NICK.toString(),false);
                    Global.SCREEN.playerID = player.ID;
                    if(Global.DEV_MODE) perceptronAI = new GamePlayPerceptronAI();
                    Global.SCREEN.establishServer(1, true);
                    player.mapOnEnter();
                }
            }.start();
            return true;
         } else {
            return false;
        }
    }

    /**
     * PAUSE stays true while the map reloads and is cleared just before the player's onEnter
     * script runs.
     */
    public void reloadGame(){
        Global.PAUSE = true;
        if(Global.SINGLEPLAYER){
            Global.WORLD.singlePlayerProfile.playerPosInMap = mapPos;
        }
        loadMap(mapPath, null);
        Player player = addPlayer(Global.NICK.toString(),false);
        Global.SCREEN.playerID = player.ID;
        Global.SCREEN.resetClientMiniserver();
        Global.PAUSE = false;
        player.mapOnEnter();
    }
            
    /**
     * An object lying over several blocks is gathered into a set, so it is written only once. In
     * running mode each object's "~" parameter line comes right after its "+" line, which
     * loadMapLine needs. Textures are written whether or not they are selected, with null entries
     * skipped.
     */
    public ArrayList<String> saveBlocksObjAndTextures(ArrayList<String> lines, HashSet<Block> selectedBlocks, boolean running){
        HashSet<Obj> objs = new HashSet<>();
        for(Block b : selectedBlocks){
            lines.add(b.getSaveLine());
            if(b.objects.size() > 0){
                objs.addAll(b.getObjs());
            }
        }
        ArrayList<Obj> lights = new ArrayList<>();
        for(Obj o : objs){
            if(o.isLight()){
                lights.add(o);
                continue;
            }
            lines.add(o.getSaveLine());
            if(running){
                lines.add("~"+o.id+">"+o.getParametersLine());
            }
        }
        for(Obj o : lights){ //lights always last
            lines.add(o.getSaveLine());
            if(running){
                lines.add("~"+o.id+">"+o.getParametersLine());
            }
        }
        for(Texture t : textures){
            if(t!= null){
                lines.add(t.getSaveLine());
            }
        }
        return lines;
    }
    
    public static Rectangle getPlayerPosRectangle(Point pos){
        // The box is 34 wide and 98 tall, not centred vertically. For pos (100,200) it spans x 83
        // to 117 and y 154 to 252.
        return new Rectangle(pos.x-17, pos.y-46, 34, 98);
    }
    
    private ArrayList<String> saveMapCore(ArrayList<String> lines, boolean running){
        // Map header lines come first, then every ground block once, because the position map's
        // values pass through a HashSet.
        lines.addAll(map.getSaveLines());
        saveBlocksObjAndTextures(lines, new HashSet<>(ground.blocksPositionMap.values()), running);
        return lines;
    }
    
    public void saveRunningMap(String path){
        ArrayList<String> lines = new ArrayList<>();
        lines = saveMapCore(lines, true);
        // Needs a player with id 0 that has a unit, or this line throws.
        int playerObjId = players.get(0).PLAYER.id; //player's unit ID
        lines.add("$"+playerObjId); 
        lines = Global.SCREEN.saveSootTextures(lines);
        lines.add("?"+getLastMapStript());
        FileSystem.saveStringsAsTextFile(path, lines);
    }
    
    public void refreshLights(){
        // The condition reduces to SINGLEPLAYER or not NET_OPTIMALISATION.
        if(Global.SINGLEPLAYER || (!Global.SINGLEPLAYER && !Global.NET_OPTIMALISATION)){
            for(Obj o : objects.values()){
                if(o.isLight()){
                    o.doAction();
                }
            }
            System.out.println("Lights were refreshed...");        
        }
    }
    
    /**
     * This is the editor format. Starting positions are written with team 0, and there are no
     * parameter, "$", "%" or "?" lines. Later loads will use this path.
     */
    public void saveMap(String path){
        mapPath = path;
        ArrayList<String> lines = new ArrayList<>();
        for(Point pos : playerStartingPos){
            lines.add("*0_"+pos.x+"_"+pos.y);
        }
        lines = saveMapCore(lines, false);
        FileSystem.saveStringsAsTextFile(path, lines);
    }
    
    public Texture addTexture(Texture t){
        textures.add(t);
        return t;
    }
            
    public void removeTextureByID(short texID){
        // The short widens to the int index overloads, so texID is used as a list position for
        // both get and remove.
        Texture t = textures.get(texID);
        if(t!=null){
            textures.remove(texID);
        }
    }
    
    /**
     * The main script runs and update is called before the object goes into the map, so run first
     * sees it fully set up. A duplicate id replaces the old entry.
     */
    public Obj addObject(Obj o){
        o.processMainScript();
        o.update();
        objects.put(o.id, o);
        return o;
    }
    
    public Obj removeObject(Obj o){
        // The object is detached from the block map first, so block-based checks stop seeing it.
        o.removeObjFromBlockMap();
        objects.remove(o.id);
        return o;
    }
    
    /**
     * Removes only the first object the block's set yields. Returns null when there is no block at
     * the position or the block is empty.
     */
    public Obj removeObjFromPosition(Point pos){
        System.out.println("remove obj x "+pos.x+" y "+pos.y);
        Obj o = null;
        Block b = ground.getBlockByPos(pos);
        if(b != null && b.getObjsSize() > 0 ){
            o = b.getObjs().iterator().next();
            System.out.println("remove removed "+o.id);
            removeObject(o);
        }
        return o;
    }
        
    /**
     * Returns the first texture in list order that is on the given level and contains the point.
     */
    public Texture getTextureByPos(Point p, byte level){
        for(Texture t : textures){
            if(level == t.level){
                if(t.isPositionInsideTexture(p)){
                    return t;
                }
            }
        }
        return null;
    }
    
    public Player getPlayerByID(int playerID){
        if(players.containsKey(playerID)){
            return players.get(playerID);
        } else {
            return null;
        }
    }
    
    public Obj getObjByID(int id){
        return objects.get(id);
    }
    
    public void sendCmdToClients(String script){
        for(Player p : players.values()){
            p.addScript(script);
        }
    }
    
    /**
     * Players with living true match units that are not dead, and living false matches dead ones.
     * Squared distances avoid a square root, a tie keeps the earlier player, and players without a
     * unit are skipped.
     */
    public Player getClosestPlayer(Point position, boolean living){
        Player closest = null;
        int dist = Integer.MAX_VALUE;
        int d;
        for(Player p : players.values()){
            if(p.PLAYER != null){
                if(living != p.PLAYER.dead){
                    d = Trigonometry.twoPointSquaringDistance(p.PLAYER.position, position);
                    if(d < dist){
                        closest = p;
                        dist = d;
                    }                
                }
            }
        }
        return closest;
    }
    
    public void run(){
        breakMainLoop = false;
        if(!Global.EDIT_MODE){
            // An entry with 1 tick left is removed on this tick.
            Iterator<java.util.Map.Entry<Integer, Integer>> soundsIt = runningSounds.entrySet().iterator();
            while(soundsIt.hasNext()){
                java.util.Map.Entry<Integer, Integer> entry = soundsIt.next();
                int loops = entry.getValue();
                if(--loops <= 0){
                    runningSounds.remove(entry.getKey());
                } else {
                    runningSounds.put(entry.getKey(), loops);
                }                
            }
            if(!Global.PAUSE){
                for(Obj o : objects.values()){
                    // Dead objects keep falling and animating. The removal check runs before decay
                    // is decremented, so an object with decay 1 is removed on the next tick, and
                    // only when decayOn is set.
                    if(!o.dead){
                        o.run();
                        // Checked after run, so damage taken during this tick kills the object in
                        // the same tick.
                        if(o.energy <= 0){
                            o.die(); //If dead at the end of run
                        }
                    } else {
                        o.falling();
                        o.runSkills();
                        o.runAnimationProgress();
                        if(o.decay <= 0){
                            o.removeObjFromBlockMap();
                            objects.remove(o.id);
                        }
                        if(o.decayOn) o.decay--;                        
                    }
                    if(breakMainLoop) return;
                }
                if(!Global.SINGLEPLAYER){
                    // GAME_OVER is set before the players run. Once it is true this whole block is
                    // skipped, so the game length is added and the results are sent only once.
                    if(!Global.GAME_OVER){
                        boolean multiFinished = ifFragLimitReached();
                        Global.GAME_OVER = multiFinished;
                        for(Player p : players.values()){
                            p.run();
                        }
                        if(multiFinished){
                            Global.GAME_LENGTH += Global.START_TIME.actualSec();  
                            Global.sendNetworkGameInfo(getFullPlayerFragsAndDeathsInfo());
                        }

                        // Only ids with no live object count down. With timeToRespawn 3, three
                        // ticks decrement it and the fourth tries a respawn under the original id.
                        // The countdown resets even when the place is blocked, so a blocked spawn
                        // waits another full interval.
                        Iterator<java.util.Map.Entry<Integer, ObjParams>> respawnIt = respawnObjs.entrySet().iterator();
                        while(respawnIt.hasNext()){
                            java.util.Map.Entry<Integer, ObjParams> entry = respawnIt.next();
                            if(!objects.containsKey(entry.getKey())){
                                ObjParams op = entry.getValue();
                                if(op.timeToRespawn <= 0){
                                    Obj o = Objs.getObj(op.objClass, op.pos);
                                    o.id = entry.getKey();
                                    if(isPlaceFree(o.box)){
                                        addObject(o);
                                    }
                                    op.timeToRespawn = o.getTimeToRespawn();
                                    respawnObjs.replace(entry.getKey(), op);
                                } else {
                                    op.timeToRespawn--;
                                    respawnObjs.replace(entry.getKey(), op);
                                }
                            }
                        }
                    }
                } else {
                    for(Player p : players.values()){
                        p.run();
                    }
                }
            } else {
                // While paused, each tick calls Global.restart unless the game is over.
                if(!Global.GAME_OVER){
                    Global.restart();
                }
            }
        }
    }

    /**
     * False when any tangible object sits in a block that the box covers, through Global.WORLD's
     * ground.
     */
    public boolean isPlaceFree(Rectangle box){
        HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(box);
        for(Block b : blocks){
            for(Obj o : b.getObjs()){
                if(o.isTangible()){
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Unlike isPlaceFree, solid blocks and solid objects make the box not free. A box touching no
     * blocks also counts as not free.
     */
    public boolean isSpaceFree(Rectangle box){
        HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(box);
        if(blocks.size()>0){
            for(Block b : blocks){
                if(b.isSolid()){
                    return false;
                }
                for(Obj o : b.getObjs()){
                    if(o.isSolid()){
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }        
    }
        
    /**
     * Respawn record for one object. The constructor copies the point, so later changes to the
     * caller's Point do not move the respawn position.
     */
    public class ObjParams{
        Point pos;
        String objClass;
        int timeToRespawn;
        
        public ObjParams(Point pos, String objClass, int timeToRespawn){
            this.pos = new Point(pos.x, pos.y);
            this.objClass = objClass;
            this.timeToRespawn = timeToRespawn;
        }
    }

}
