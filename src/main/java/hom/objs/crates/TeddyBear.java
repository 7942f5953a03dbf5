/*
 * A barrel with Barrel's size and 65 energy. On each run where energy is below the maximum, it
 * applies a burn skill script tagged with its playerID before Barrel's update, so any damage keeps
 * reapplying the burn every tick. Its explode hook adds one Explosion carrying its ids, and it is
 * not semisolid.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;

import java.awt.Point;

public class TeddyBear extends Barrel {

    public TeddyBear(Point pos) {
        super(pos);

        this.maxEnergy = 65;
        this.energy = this.maxEnergy;
    }


    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y -6, 1818, getSkills());
    }

    @Override
    public void run() {

        if (this.energy < this.maxEnergy){
            this.applyScript("skill burn 10 10 " + this.playerID);
        }

        super.run();
    }

    @Override
    public void explode() {
        Global.WORLD.addObject(new Explosion(this.position, 300, 200, 1500, 70, 25, this.playerID, this.originID, this.getGroupID(), 3, false));
    }

    @Override
    public boolean isSemisolid() {
        return false;
    }

}
