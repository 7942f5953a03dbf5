package hom.objs.misc;

import java.awt.Point;

/**
 * An invisible 18 by 18 Collider whose isSolid override always returns true.
 */
public class Step extends Collider
{
	/**
	 * Step Constructor 
	 */
	public Step(Point p)
	{
		super(p);
		width = 18;
		height = 18;
		invisible = true;
	}

	@Override
	public boolean isSolid()
	{
		return true;
	}
}
