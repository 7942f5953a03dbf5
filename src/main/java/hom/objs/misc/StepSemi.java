package hom.objs.misc;

import java.awt.Point;

/**
 * An invisible 18 by 18 Collider whose isSemisolid override always returns true, unlike Step.
 */
public class StepSemi extends Collider
{
	/**
	 * StepSemi Constructor 
	 */
	public StepSemi(Point p)
	{
		super(p);
		width = 18;
		height = 18;
		invisible = true;
	}

	@Override
	public boolean isSemisolid()
	{
		return true;
	}
}
