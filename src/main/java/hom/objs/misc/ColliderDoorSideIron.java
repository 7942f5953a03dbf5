/*
 * An iron door side with 1000 energy that accepts only the wood-chip and shock skills and skips
 * the parent's flammable set. While solid, it zeroes the energy of any projectile that the
 * parent's run reports as colliding.
 */
package hom.objs.misc;

import hom.Obj;
import hom.skills.SkillEffectWoodChips;
import hom.skills.SkillShock;

import java.awt.Point;

public class ColliderDoorSideIron extends ColliderDoorSide{

	public ColliderDoorSideIron(Point pos) {
		super(pos);
		maxEnergy = 1000;
		energy = maxEnergy;
	}

	public void applySkill(String[] val){
		if(val[1].equals("effectWoodChips")){  	addSkill(new SkillEffectWoodChips("effectWoodChips", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]))); }
	 	if(val[1].equals("shock")){						        addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4]))); }
	}
	
	public void interactWithObj(Obj o){
		if(o.isProjectile() && isSolid()){ o.energy = 0; }
	}
}
