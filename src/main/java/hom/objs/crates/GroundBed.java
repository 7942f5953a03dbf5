/*
 * A wide, immortal, invisible Barrel subclass with no decay. It is drawn 7 units up from its
 * position, with y reduced by 7. Its default layer is -4.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class GroundBed extends Barrel {

    public GroundBed(Point pos) {
        super(pos);

        this.width = 118;
        this.height = 39;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
        this.decay = 0;
        this.immortal = true;

        this.invisible = true;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y -7, 724, getSkills());
    }

    @Override
    public int getLayerDefault() {
        return -4;
    }
}
