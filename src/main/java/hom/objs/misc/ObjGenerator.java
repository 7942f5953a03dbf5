/*
 * Places an immortal 38 by 198 object with gravity off and energy 500 that draws nothing and
 * reports itself as neither solid, semisolid nor tangible.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class ObjGenerator extends Obj
{
	/**
	 * ObjGenerator Constructor
	 */
	public ObjGenerator(Point p)
	{
		super(p);
		width = 38;
		height = 198;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		gravityOn = false;
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return null;
	}
	
	@Override
	public boolean isSolid()
	{
		return false;
	}

	@Override
	public boolean isSemisolid()
	{
		return false;
	}
	
	@Override
	public boolean isTangible()
	{
		return false;
	}
}
