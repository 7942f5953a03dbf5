/*
 * A smaller tree variant that overrides the size, energy pool and decay set by Tree, and draws two
 * pixels higher with its own code.
 */
package hom.objs.trees;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ChristmassTree extends Tree
{
    public ChristmassTree(Point pos)
    {
        super(pos);

        width = 78;
        height = 190;

        maxEnergy = 500;
        energy = maxEnergy;

        decay = 10;
    }

    @Override
    public DrawObj getDrawEvent()
    {
        return new DrawObj(position.x, position.y-2, 602, getSkills());
    }
}
