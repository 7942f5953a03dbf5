/*
 * A breakable door side whose behaviour follows the inherited mode field: mode 1 makes it
 * non-solid and intangible, while mode 0 gives it group 10. Each tick while alive it hands every
 * colliding object to the interactWithObj hook before the base run. When it dies it plays a sound
 * and spawns wood chips.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.AssembledSkills;
import hom.skills.SkillEffectWoodChips;

import java.awt.Point;
import java.util.HashSet;

public class ColliderDoorSide extends Collider{
	
	public ColliderDoorSide(Point pos) {
		super(pos);
		width = 18;
		height = 118;
		decay = 2;
	}

	public boolean isSolid(){
		if(mode == 1){ return false; }
		return true;
	}
	
	public boolean isTangible(){
		if(mode == 1){ return false; }
		return true;
	}
	
	public DrawObj getDrawEvent(){
		if(mode == 0){
			return new DrawObj(position.x, position.y + 5, 1443, getSkills());
		} else{
			return new DrawObj(position.x + 27, position.y + 5, 1444, getSkills());
		}
	}
	
	public byte getGroupID(){
		if(mode == 0){
			return 10;
		} else{
			return -1;
		}
	}
	
	public void die(){
		Player.setSoundEffect(position, 700, id, Sounds.BOX_DIE, true);
		super.die();
		applyScript("skill effectWoodChips 60 10 10");
	}
	
	public void applySkill(String[] val){
		super.applySkill(val);
		AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
		
		// val[2] to val[4] are parsed as ints, so a short array or a non-numeric value throws
		// before the skill is added.
		if(val[1].equals("effectWoodChips")){  	addSkill(new SkillEffectWoodChips("effectWoodChips", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]))); }
	}
	
	public void run(){
		// Collision testing stops once dead, but super.run still executes every tick.
		if(dead == false){
			HashSet<Obj> interactingObjs = testObjsCollision();
		    for(Obj o: interactingObjs){
		    	interactWithObj(o);
		    }
		}
		super.run();
    }

    /**
     * Empty hook called from run for each colliding object; subclasses override it to react.
     */
    public void interactWithObj(Obj o){}
}
