/*
 * A barrel that keeps Barrel's size, holds 200 energy and reports neither solid nor semisolid. On
 * each run before Barrel's update, a randInt(0, 10) result of 1 releases a Freeze projectile 30
 * units off position.y and up to 10 to either side. The projectile gets a random angle from 0 to
 * 180 and carries this object's ids.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Trigonometry;
import hom.objs.projectile.Freeze;

import java.awt.Point;

public class NitrogenFlask extends Barrel {

    public NitrogenFlask(Point pos) {
        super(pos);

        this.maxEnergy = 200;
        this.energy = this.maxEnergy;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 810, getSkills());
    }

    @Override
    public void run() {
        if (Trigonometry.randInt(0, 10) == 1) {
            Freeze p = new Freeze(new Point(this.position.x + Trigonometry.randInt(-10, 10), this.position.y - 30));
            p.setProjectile(20, 2, Trigonometry.randInt(0, 180), this.originID, this.playerID, this.getGroupID());
            Global.WORLD.addObject(p);
        }

        super.run();
    }


    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean isSemisolid() {
        return false;
    }
}
