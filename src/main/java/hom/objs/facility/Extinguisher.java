/*
 * Object with 50 energy and gravity off that holds a fixed script, always shows the use hint, and
 * adds an explosion when it dies. Skill lines apply heat damage without burning and can also add a
 * shock skill.
 */
package hom.objs.facility;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.objs.misc.Explosion;
import hom.skills.AssembledSkills;
import hom.skills.SkillShock;

import java.awt.Point;

public class Extinguisher extends Obj {

	
	public Extinguisher(Point pos) {
		super(pos);
		width=18;
		height=38;
		maxEnergy=50;
		energy=maxEnergy;
		decay=0;
		gravityOn=false;
		script="&use@^player>weapon extinguisher;ammo freeze_charge 50;^this>remove;"
				;
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x,position.y-2,750,getSkills());
	}
	
	/**
	 * Gravity is off from the constructor, so this gives -3 unless gravity is turned on later,
	 * which moves it to layer 2.
	 */
	public int getLayerDefault(){
		if (gravityOn) return 2;
		return -3;
	}
	public boolean isSemisolid(){
		return false;
	}
	 
	public boolean showUseHint(){
		return true;
	}

	public Integer getLayerPos(){
		return 1;
	}
	public void die(){
		// The explosion is added before super.die(), at this object's position and with its
		// player, origin and group ids.
		Global.WORLD.addObject(new Explosion(position,100,100,1000,45,10,playerID,originID,getGroupID(),5,false));
		super.die();
	}

	public void applySkill(String[] val){
		super.applySkill(val);
		AssembledSkills.applySkillsForHeatDamageNoBurn(this,val);
		// A shock line needs at least five entries, with int text in val[2] and val[3] and byte
		// text in val[4], or the parse throws NumberFormatException.
		if (val[1].equals("shock")) addSkill(new SkillShock("shock",this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));
	}
	
	
}
