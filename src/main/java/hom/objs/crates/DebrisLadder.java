/*
 * An immortal 48x18 object with decay 1 and a single fixed texture; everything else comes from
 * Obj.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class DebrisLadder extends Obj {

    public DebrisLadder(Point pos) {
        super(pos);

        this.width = 48;
        this.height = 18;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
        this.decay = 1;
        this.immortal = true;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 1805, getSkills());
    }
}
