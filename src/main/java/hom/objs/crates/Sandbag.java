/*
 * A 78x19 immortal Block with no decay and a fixed texture. It reports itself as not solid and
 * sits on default layer 5.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Sandbag extends Block {

    public Sandbag(Point pos) {
        super(pos);

        this.width = 78;
        this.height = 19;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
        this.decay = 0;
        this.immortal = true;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 892, getSkills());
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public int getLayerDefault() {
        return 5;
    }
}
