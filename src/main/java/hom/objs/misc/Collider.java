/*
 * A base for helper objects that are invisible, immortal, not solid, not semisolid, not tangible,
 * and return no draw event. Its defaults are 38 by 198, 500 energy, no decay and no gravity.
 * Subclasses change size, energy or drawing.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class Collider extends Obj{
	public Collider(Point pos){
		super(pos);
		
		width = 38;
		height = 198;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		gravityOn = false;
		invisible = true;
	}
	
	@Override
	public DrawObj getDrawEvent(){
		return null;
	}
	
	@Override
	public boolean isSolid(){
		return false;
	}
	
	@Override
	public boolean isSemisolid(){
		return false;
	}
	
	@Override
	public boolean isTangible(){
		return false;
	}
}
