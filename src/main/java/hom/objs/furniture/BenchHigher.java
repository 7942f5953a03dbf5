/*
 * Taller bench built on Table, 38 high instead of 18, that changes draw id once timeOfBurning
 * passes 60 and reports itself semisolid.
 */
package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class BenchHigher extends Table
{

	public BenchHigher(Point pos)
	{
		super(pos);
		width = 118;
		height = 38;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public DrawObj getDrawEvent()
	{
		int tex = 4264;
		if (timeOfBurning > 60)
		{
			tex = 4265;
		}
		return new DrawObj(position.x, position.y - 3, tex,
				getSkills());
	}

	public boolean isSemisolid()
	{
		return true;
	}

}
