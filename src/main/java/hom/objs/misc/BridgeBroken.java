/*
 * A 100-wide broken bridge piece that is immortal and leaves invisible as Obj sets it. On its
 * first tick it puts a BridgeHandleBroken at its position into the world and applies a hold skill
 * with that handle's id and offsets 0, -16, 0. Each tick, gravity tracks the dead flag, and
 * applySkill accepts shock and hold.
 */
package hom.objs.misc;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Objs;
import hom.skills.SkillHold;
import hom.skills.SkillShock;

import java.awt.Point;

public class BridgeBroken extends Obj {
	
	boolean init = false;
	
	public BridgeBroken(Point pos) {
		super(pos);
		
		width = 100;
		height = 18;
		maxEnergy = 200;
		energy = maxEnergy;
		decay = 10;
		immortal = true;
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 6, 1830, getSkills());
	}
	
	@Override
	public void run() {
		// This runs once, since init is set either way. A hold skill present before the first tick
		// suppresses the new handle.
		if(!init){
			if(!skills.containsKey("hold")){
				Obj o = Objs.getObj("BridgeHandleBroken", position);
				Global.WORLD.addObject(o);
				applyScript("skill hold " + o.id + " 0 -16 0;");
			}
			init = true;
		}
		if(dead){
			gravityOn = true;
		}
		else{
			gravityOn = false;
		}
		super.run();
	}
	
	@Override
	public boolean isSolid() {
		return true;
	}
	
	@Override
	public int getLayerDefault() {
		return 0;
	}
	
	@Override
	public void applySkill(String[] val){
		super.applySkill(val);
		
		if(val[1].equals("shock")){
			addSkill(new SkillShock("shock", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
		}
		if(val[1].equals("hold")){
			addSkill(new SkillHold("hold", this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Byte.parseByte(val[5])));
		}
	}
}
