/*
 * Furniture object built on Table's burning behaviour, with its own size and zero decay, drawn 4
 * pixels above its position and not semisolid.
 */
package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Bed extends Table
{

	public Bed(Point pos)
	{
		super(pos);
		width = 144;
		height = 49;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y - 4, 4258,
				getSkills());
	}

	public boolean isSemisolid()
	{
		return false;
	}

}
