/*
 * A 76x38 crate with no decay that keeps all other Box behaviour, including the death effects, and
 * spawns no extra object. It switches to a second texture once timeOfBurning passes 60.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Box80x40 extends Box {

    public Box80x40(Point pos) {
        super(pos);

        this.width = 76;
        this.height = 38;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
        this.decay = 0;
    }

    @Override
    public DrawObj getDrawEvent() {
        int tex = 710;
        if (timeOfBurning > 60) {
            tex = 700;
        }
        return new DrawObj(position.x, position.y, tex, getSkills());
    }

    @Override
    public int getLayerDefault() {
        return 0;
    }
}
