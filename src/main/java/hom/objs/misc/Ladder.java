/*
 * An indestructible, gravity-free ladder segment 38 by 18 that is semisolid but intangible and
 * reports isLadder true. It draws 6 pixels above its position on layer -3 and accepts only the
 * shock skill.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillShock;

import java.awt.Point;

public class Ladder extends Obj{

	public Ladder(Point pos) {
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
		return new DrawObj(position.x, position.y - 6, 1800, getSkills());
	}
	
	public boolean isSolid(){ return false; }
	public boolean isSemisolid(){ return true; }
	public boolean isTangible(){ return false; }
	
	public boolean isLadder(){
		return true;
	}
	
	public int getLayerDefault(){ return -3; }
	
	public void applySkill(String[] val){
		if(val[1].equals("shock")){  						addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4]))); }
	}
}
