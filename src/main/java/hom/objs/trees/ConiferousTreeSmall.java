/*
 * A small tree variant, narrower and shorter than Tree, with a 500 energy pool; it draws two
 * pixels above its position with its own code.
 */
package hom.objs.trees;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ConiferousTreeSmall extends Tree
{
    public ConiferousTreeSmall(Point pos)
    {
        super(pos);

        width = 78;
        height = 178;

        maxEnergy = 500;
        energy = maxEnergy;

        decay = 10;
    }

    @Override
    public DrawObj getDrawEvent()
    {
        return new DrawObj(position.x, position.y-2, 601, getSkills());
    }
}
