/*
 * A broken ladder segment with Ladder's size, immortality and draw offset, but it is neither
 * semisolid nor a ladder, so it is only drawn. It extends Obj directly, shares no code with
 * Ladder, and accepts only the shock skill.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillShock;

import java.awt.Point;

public class LadderDamaged extends Obj{

	public LadderDamaged(Point pos) {
		super(pos);
		width = 38;
		height = 18;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		gravityOn = false;
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x, position.y - 6, 1802, getSkills());
	}
	
	public boolean isSolid(){ return false; }
	public boolean isSemisolid(){ return false; }
	public boolean isTangible(){ return false; }
	
	public boolean isLadder(){
		return false;
	}
	
	public int getLayerDefault(){ return -3; }
	
	public void applySkill(String[] val){
		if(val[1].equals("shock")){  						addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4]))); }
	}
}
