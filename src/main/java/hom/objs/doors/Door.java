/*
 * Base door: an immortal, gravity-free object whose use() either runs a key check or opens through
 * the base Obj use. keyItem holds the lock state: empty means no lock, "no_key" means already
 * unlocked, and anything else names an inventory item group the nearest player must carry. The key
 * and showUse settings are read from script lines and written back by getParametersLine in the
 * same "name value;" form. Subclasses mostly change only the sprite returned by getDrawEvent.
 */
package hom.objs.doors;

import hom.Global;
import hom.Inventory;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillModified;

import java.awt.Point;
import java.util.HashSet;

public class Door extends Obj {
	
	/**
	 * Lock state as described above; set only through the "key" script line or after a successful
	 * unlock.
	 */
	String keyItem = "";
	Boolean removeKeyItem = true;
	
	Boolean showUse = true;
	
	public Door(Point p_pos) {
		super(p_pos);
		
		width = 48;
		height = 118;
		
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		
		gravityOn = false;
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x, position.y-6, 1400, getSkills());
	}
	
	public boolean use(){
		System.out.println("using door... mode "+mode);
		// Any nonzero mode passes on only when the closest player lists this door among its close
		// objects.
		if (mode != 0){
			
			//walking into door
			//check if player is close to door
			Player p = Global.WORLD.getClosestPlayer(position, true);
			if (p != null && p.PLAYER != null && p.closeObjs.contains(this)){
				super.use();
			}
			
		}else{
			//checking key
			if (keyItem.isEmpty() == false && keyItem.equals("no_key") == false){
				tryToUlockTheDoor();
			}
			else{
				tryToOpen();
			}
		}
	
		// Reports the use as handled even when nothing opened.
		return true;
	}
	
	public void tryToOpen(){
		super.use();
	}
	
	public boolean showUseHint(){
		return showUse;
	}
	
	public void applySkill(String val[]){
		// Only "modified" is handled here; the base applySkill is not called.
		if (val[1].equals("modified")){
			addSkill(new SkillModified("modified",this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4]), Byte.parseByte(val[5])));
		}
	}
	
	public int getLayerDefault(){
		return -4;
	}
	
	public Integer getLayer(){
		return getLayerDefault();
	}
	

	public boolean isTangible(){
		return false;
	}
	
	public void tryToUlockTheDoor(){
		if (mode == 0){
			// Unlocking needs the closest player's character to be touching the door, not just
			// nearby.
			HashSet<Obj> interactingObjs = testObjsCollision();
		
			Player p = Global.WORLD.getClosestPlayer(position, true);
			if (p != null && p.PLAYER != null && interactingObjs.contains(p.PLAYER)){
				//if player pushing walking at door
				Inventory inv = p.PLAYER.getInventory();
				
				if (inv != null){
					if (inv.itemGroups.containsKey(keyItem)){
						//unlock
						if (p.PLAYER.skills.containsKey("talk") == false){
							int textID = 515;
							p.PLAYER.applyScript("skill talk 80 "+textID);
						}	    	
								

						if (removeKeyItem == true) inv.removeItem(keyItem);
						// Marks the door unlocked so later uses skip the key check.
						keyItem = "no_key";
						
						//sound
						Player.setSoundEffect(position, 500, id, Sounds.DOOR_LOCK, true);
						
						tryToOpen();
					}
					else{
						//locked
						if (p.PLAYER.skills.containsKey("talk") == false){
							// The locked message ID is the key's inventory text index times ten,
							// so index 7 gives text 70.
							int textID = Objs.getInventoryTextIndex(keyItem)*10;
							p.PLAYER.applyScript("skill talk 50 "+textID);
						}
						
					}
				}
				
			}
		}
		else{
			tryToOpen();
			super.use();
		}
		
	}
	
	public String[] processScriptLine(String line){
		String val[] = super.processScriptLine(line);
		if (val != null){
			if (val[0].equals("key")){
				keyItem = val[1];
				removeKeyItem = Boolean.parseBoolean(val[2]);
				
				// Any real key switches the door to mode 0; returning null consumes the line.
				if (keyItem.equals("no_key") == false) mode = 0; //yet lockable = mode 0
				
				return null;
			}
			// showUse is applied, but the line is still returned to the caller.
			if (val[0].equals("showUse")){
				showUse = Boolean.parseBoolean(val[1]);
			}
		}
		return val;
	}
	
	public String getParametersLine(){
		String params = super.getParametersLine();
		
		// Written so processScriptLine can restore the key and its removal flag.
		if (keyItem.isEmpty() == false) params += "key "+keyItem+" "+removeKeyItem+";";

		params += "showUse "+showUse+";";
		return params;
	}

}
