/*
 * A PaperBox that keeps the same mode-driven opening and only swaps in its own pair of textures
 * for mode 0 and for the other modes.
 */
package hom.objs.crates;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class PaperBoxDrone extends PaperBox {

    int progress = -1;

    public PaperBoxDrone(Point pos) {
        super(pos);
    }

    @Override
    public DrawObj getDrawEvent() {
        if (this.mode == 0) {
            return new DrawObj(position.x - 3, position.y - 4, 714, getSkills());
        } else {
            return new DrawObj(position.x, position.y - 4, 713, getSkills());
        }
    }
}
