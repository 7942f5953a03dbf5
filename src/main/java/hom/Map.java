package hom;

import java.util.ArrayList;

/**
 * jedna mapa 
 * @see Screen nadrizena trida Screen kde se uchovavaji mapy
 */
public class Map {
    String mapInfo = ""; // info k mape
    String mapTitle = ""; // titulek mapy
    String playerClass = "";
    String onEnter = ""; // script vykonany pri spusteni mapy
    String onExit = "";
    String lastMapScript; // script ulozeny pri nacteni predesle mapy
    Boolean minigame = false; // priznak minihry
 
    /*
     * reset parametru mapy
     * 
     */
    public void clean() {
        mapInfo = "";
        mapTitle = "none";
        playerClass = "";
        onEnter = "";
        onExit = "";        
        minigame = false;
    }  
    
    /*
     * getters mapy
     */    
    public String getInfo() {
        return mapInfo;   
    }    
    
    public String getTitle() {
        return mapTitle;        
    }  
    
    public String getOnEnterScript() {
        return onEnter;
    }  
    
    public String getOnExitScript() {
        return onExit;
    }  
    
    public Boolean isMinigame() {
        return minigame;
    }
    
    public ArrayList<String> getSaveLines() {
        ArrayList<String> lines = new ArrayList<>();
        lines.add(">title*" + getTitle());
        lines.add(">info*" + getInfo());
        lines.add(">onEnter*" + getOnEnterScript());
        lines.add(">onExit*" + getOnExitScript());
        lines.add(">minigame*" + isMinigame());
        if (!playerClass.isEmpty()) lines.add(">playerClass*" + playerClass);        
        
        return lines;
    } 
}
