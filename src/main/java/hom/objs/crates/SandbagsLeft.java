/*
 * A 59x39 immortal Block with no decay on default layer 5. Its texture is offset by +12 in x and
 * -6 in y from its position.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class SandbagsLeft extends Block {

    public SandbagsLeft(Point pos) {
        super(pos);

        this.width = 59;
        this.height = 39;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
        this.decay = 0;
        this.immortal = true;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x + 12, position.y -6, 890, getSkills());
    }

    @Override
    public int getLayerDefault() {
        return 5;
    }
}
