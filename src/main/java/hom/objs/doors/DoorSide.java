/*
 * Side door that spawns a separate collider object on its first run and keeps it attached through
 * a "hold" skill. Opening and closing flip paralyzed on the door and mode on the collider
 * together, and an attempt fails if a tangible object sits inside the collider or the blocked flag
 * is set. init and blocked are saved in its parameter line, so a restored door neither spawns a
 * second collider nor loses its blocked state.
 */
package hom.objs.doors;

import hom.Global;
import hom.Obj;
import hom.Objs;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillHold;

import java.awt.Point;
import java.util.HashSet;

public class DoorSide extends Door {
	
	/**
	 * Set once the collider exists; until then the door itself counts as solid.
	 */
	boolean init = false;
	
	boolean blocked = false;
	
	/**
	 * Class name given to Objs.getObj to build the collider; subclasses swap it.
	 */
	public String  colliderClass = "ColliderDoorSide";
	
	public DoorSide(Point p_pos){
		super(p_pos);
		
		width = 18;
		height = 118;
		
		maxEnergy = 2000;
		energy = maxEnergy;
		immortal = true;
		
		paralyzed = false;
		
		target.x = position.x - 10;
	}
	
	public void update(){
		// Each update resets the size to 52 by 118, whatever the constructor set.
		width = 52;
		height = 118;
		
		super.update();
	}
	
	public boolean isSolid(){
		if (init == false) return true;
		return false;
	}
	
	public String[] processScriptLine(String line){
		
		String val[] = super.processScriptLine(line);
		if (val != null){
			//init
			if (val[0].equals("init")){
				init = Boolean.parseBoolean(val[1]);
				return null;
			}
			if (val[0].equals("blocked")){
				blocked = Boolean.parseBoolean(val[1]);
				return null;
			}
			
		}
		return val;
	}
	
	public String getParametersLine(){
		System.out.println("DoorSide - paralyzed "+paralyzed);
		// init and blocked are written before the base parameters.
		String params = "init "+init+";";
		params += "blocked "+blocked+";";
		params += super.getParametersLine();
		return params;
	}
	
	public void run(){
		if (init == false){
			//setup collider
			
			if (skills.containsKey("hold") == false){
				Obj o = Objs.getObj(colliderClass, position);
				
				// The collider starts in the mode matching the door's current paralyzed state.
				if (paralyzed == true) o.mode = 1;
				else o.mode = 0;
				o.immortal = immortal;
				
				Global.WORLD.addObject(o);
				
				// Attaches the new collider by ID; applySkill below parses the ID and the three
				// zeros as SkillHold's three ints and one byte.
				applyScript("skill hold "+o.id+" 0 0 0;");
			}
			else{
				System.out.println("Door is already holding collider...");
			}
			
			
			init = true;
			
			
			immortal = true;
		}
		
		super.run();
	}
	
	public void doorSound(){
		if (paralyzed == true){
			Player.setSoundEffect(position, 500, id, Sounds.DOOR_CLOSE, true);	
		}else{
			Player.setSoundEffect(position, 500, id, Sounds.DOOR_OPEN, true);
		}
	}
	
	public void tryToOpen(){
		if (dead == false && skills.containsKey("hold") == true){
			//test if it can be opened/closed
			SkillHold hold = (SkillHold)skills.get("hold");
			Obj o = Global.WORLD.getObjByID(hold.objID);
			if (o != null){
				// This local shadows the blocked field, which is merged in just below.
				boolean blocked = false;

				HashSet<Obj> blockingObjs = o.getObjsFromBox();
				for (Obj bo : blockingObjs){
					// The door itself and intangible objects never count as blocking.
					if (bo.id != id && bo.isTangible()){
						blocked = true;
						break;
					}
				}
				
				if (this.blocked == true) blocked = true;
				
				//blocked cant open
				if (blocked == false){
					doorSound();
					
					// Collider mode always follows the door: paralyzed true gives mode 1, false
					// gives mode 0.
					if (paralyzed == true){
						paralyzed = false;
						o.mode = 0;
					}
					else{
						paralyzed = true;
						o.mode = 1;
					}
										
				}
				else{
					
					// Only player characters overlapping the door itself get a message: text 514
					// when the collider is immortal, 519 otherwise.
					blockingObjs = getObjsFromBox();
					for (Obj bo : blockingObjs){
						Player p = Global.WORLD.getPlayerByID(bo.playerID);
						if (p != null && p.PLAYER.equals(bo)){
							
							if (o.immortal == true){
								p.PLAYER.applyScript("skill talk 50 514");
							}else{
								p.PLAYER.applyScript("skill talk 50 519");
							}
							
						}
						// The blocked sound plays once for each object in the door's box.
						Player.setSoundEffect(position, 500, id, Sounds.DOOR_BLOCKED, true);
					}
					
				}
				
			}
		}
	}
	
	public boolean showUseHint(){
		return true;
	}
	
	public int getLayerDefault(){
		return -2;
	}
	
	public void applySkill(String val[]){
		super.applySkill(val);
		if (val[1].equals("hold")){
			addSkill(new SkillHold("hold", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Byte.parseByte(val[5])));
		}
	}

}
