package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

/**
 * Invisible, immortal and intangible map marker with no gravity.
 */
public class MapJoint extends Obj{
	
	public MapJoint(Point pos) {
		super(pos);
		width = 38;
		height = 38;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		gravityOn = false;
	}

	public DrawObj getDrawEvent(){
		return null;
	}
	
	public boolean isSolid(){ return false; }
	public boolean isSemisolid(){ return false; }
	public boolean isTangible(){ return false; }
	// the create script holds the joint "<tag> <type>" for Room/MapGenerator, not commands to run
	public void useScript(String scriptText){ }
}
