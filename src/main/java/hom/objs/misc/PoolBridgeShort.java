/*
 * A 160 by 18 Ladder subtype with gravity off, drawn with fixed id 1183 at its position moved 6
 * less on y.
 */
package hom.objs.misc;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class PoolBridgeShort extends Ladder
{
	/**
	 * poolBridgeShort Constructor
	 */
	public PoolBridgeShort(Point p)
	{
		super(p);
		width = 160;
		height = 18;
		maxEnergy = 500;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		gravityOn = false;
	}
	
	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y-6, 1183, getSkills());
	}
}
