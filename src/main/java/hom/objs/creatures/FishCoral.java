/*
 * A Fish variant with its own pair of animation ids. Movement, damage and death behaviour come
 * from Fish.
 */
package hom.objs.creatures;

import java.awt.Point;

public class FishCoral extends Fish
{

public FishCoral(Point pos)
{
    super(pos);
    
	maxEnergy = 100;
	energy = maxEnergy;
}

@Override
public void setAnimationID()
{
    if (energy > 0)
    {
        if ((!left) && (!right))
        {
            if (leftPosition())
            {
                animID = 1810;
            }
            else
            {
                animID = 1811;
            }
        }
        else
        {
            if (leftPosition())
            {
                animID = 1810;
            }
            else
            {
                animID = 1811;
            }
        }
    }
}

@Override
public void die()
{
    // Fish.die runs first and sets its own death animation, which the lines below then replace.
    super.die();
    
    if (leftPosition())
    {
        animID = 1810;
    }
    else
    {
        animID = 1811;
    }
}
}
