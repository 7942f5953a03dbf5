/*
 * Static microscope prop, 16 by 30, with no decay and drawn with sprite 2060.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class Microscope extends Obj {

        public Microscope(Point pos) {
                super(pos);

                width = 16;
                height = 30;

                maxEnergy = 50;
                energy = maxEnergy;
                decay = 0;
        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y, 2060, getSkills());
        }

        @Override
        public boolean isTangible() {
                // Not tangible, so Transporter does not carry it.
                return false;
        }
}
