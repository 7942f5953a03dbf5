/*
 * An 18 by 18 marker with decay 35 that draws nothing, does nothing per tick and is neither solid,
 * semisolid nor tangible.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class TeleportTarget extends Obj
{
	/**
	 * TeleportTarget Constructor 
	 */
	public TeleportTarget(Point p)
	{
		super(p);
		width = 18;
		height = 18;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 35;
	}
	
	@Override
	public DrawObj getDrawEvent() {return null;}
	@Override
	public boolean isSolid()	{return false;}
	@Override
	public boolean isSemisolid()	{return false;}
	@Override
	public boolean isTangible()	{return false;}
	@Override
	public void run() {}
	@Override
	public boolean objCollisionCondition(Obj o, boolean tempFalling)
	{
		// Collides only with a semisolid object while falling, and only when this marker is not
		// semipervasive. Every other case returns false.
		if (o.isSemisolid() && tempFalling && !isSemipervasive())
			return true;
		return false;
	}
}
