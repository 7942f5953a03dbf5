/*
 * An indestructible, intangible, gravity-free 34 by 98 marker that gives itself a die skill at
 * construction and accepts no other skill. It draws with a fixed texture id at its exact position.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillDie;

import java.awt.Point;

public class Mark extends Obj{

	public Mark(Point pos) {
		super(pos);
		width = 34;
		height = 98;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		gravityOn = false;
		// playerID is read right after super(pos), so the skill gets whatever value the base
		// constructor leaves.
		applyScript("skill die 100 100 " + playerID);
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x, position.y, -3000, getSkills());
	}
	
	public boolean isSolid(){ return false; }	
	public boolean isSemisolid(){ return false; }
	public boolean isTangible(){ return false; }
	
	public void applySkill(String[] val){
		if(val[1].equals("die")){  addSkill(new SkillDie("die", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4]))); }
	}
}
