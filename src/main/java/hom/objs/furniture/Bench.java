/*
 * Table variant with its own size and zero decay that switches to a second draw id after more than
 * 60 burn steps and stays semisolid.
 */
package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Bench extends Table
{

	public Bench(Point pos)
	{
		super(pos);
		width = 118;
		height = 18;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public DrawObj getDrawEvent()
	{
		int tex = 4263;
		if (timeOfBurning > 60)
		{
			tex = 4266;
		}
		return new DrawObj(position.x, position.y - 3, tex,
				getSkills());
	}

	public boolean isSemisolid()
	{
		return true;
	}

}
