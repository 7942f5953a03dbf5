/*
 * Counts items by name for one owning Obj, storing a short count per name. Each add and remove is
 * also sent as an "invadd" or "invrem" script to the player whose ID matches the owner's playerID,
 * when Global.WORLD finds one. useItem builds an Obj for the item at the owner's position,
 * consumes one if its mode is 0, and applies its script to the owner. Two text forms expand counts
 * into repeated names, e.g. {a:2} gives "inv a a" and "item a;item a;".
 */
package hom;

import java.util.HashMap;

/**
 * 
 * <p>Třída reprezentující inventář</p> 
 */
public class Inventory {
    public HashMap<String, Short> itemGroups = new HashMap<>();
    private final Obj owner;

    public Inventory(Obj o) {
        this.owner = o;
    }
    
    /**
     * Names appear in HashMap iteration order, not insertion order.
     */
    public String getInventoryContent() {
        String s = "inv";
        for (HashMap.Entry<String, Short> entry : itemGroups.entrySet()) {
            for (int i = 0; i < entry.getValue(); i ++) {
                s += " " + entry.getKey();
            }
        }
        
        return s;
    }
    
    public void cleanInventory() {
        itemGroups.clear();
    }
    
    public boolean containItem(String objName) {
        return (itemGroups.containsKey(objName));
    }
    
    /**
     * The player script is sent before the count changes; the method returns true in every case.
     */
    public boolean addItem(String objName) {
        Player p = Global.WORLD.getPlayerByID(this.owner.playerID);
        if (p != null) p.addScript("invadd " + objName);
        
        if (!itemGroups.containsKey(objName)) {
            itemGroups.put(objName, (short) 1);
        } else {
            // Counts are shorts, so one more than 32767 becomes -32768.
            short count = itemGroups.get(objName);
            itemGroups.replace(objName, (short)(count + 1));
        }
        
        return true;
    }

    public void removeItem(String objName) {
        Player p = Global.WORLD.getPlayerByID(this.owner.playerID);
        if (p != null) p.addScript("invrem " + objName);
        
        if (!itemGroups.containsKey(objName)) {
            System.out.println("Obj class " + objName + " not found!");       
        } else {
            // A count of 1 removes the key instead of storing 0, so containItem turns false once
            // the last item is removed.
            int count = itemGroups.get(objName);
            if (count > 1) {
                itemGroups.replace(objName, (short)(count - 1));
            } else {
                itemGroups.remove(objName);
            }
        } 
    }
    
    public boolean useItem(String objName) {
        // Returns false if the name is absent or Objs.getObj yields null; items whose Obj has mode
        // 0 are consumed before the script runs.
        if (itemGroups.containsKey(objName)) {	
                System.out.println("Using item " + objName);
                Obj o = Objs.getObj(objName, this.owner.position);
                if (o != null) {
                    if (o.mode == 0) {
                        removeItem(objName);
                    }	
                    if (o.script != null) {
                        this.owner.applyScript(o.script);
                    }
                    return true;
                }
        }
        return false;
    }

    public String getInventoryParams() {
        String params = "";
        for (String itemName : itemGroups.keySet()) {
            for (int i = 1; i <= itemGroups.get(itemName); i++) {
                params += "item " + itemName + ";";
            }
        }
        return params;
    }
}
