/*
 * A 118x79 immortal Barrel subclass with 150 energy. It reports itself as not tangible and
 * otherwise keeps Barrel's behaviour.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class MineCart extends Barrel {

    public MineCart(Point pos) {
        super(pos);

        this.width = 118;
        this.height = 79;

        this.maxEnergy = 150;
        this.energy = this.maxEnergy;

        this.immortal = true;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 781, getSkills());
    }

    @Override
    public boolean isTangible() {
        return false;
    }
}
