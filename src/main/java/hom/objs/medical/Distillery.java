/*
 * Static distillery prop, 96 by 70, with no decay and drawn at its position.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class Distillery extends Obj {

        public Distillery(Point pos) {
                super(pos);
                width = 96;
                height = 70;

                maxEnergy = 100;
                energy = maxEnergy;
                decay = 0;
        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y, 2065, getSkills());
        }

        @Override
        public boolean isTangible() {
                // Not tangible, so a moving Transporter leaves it in place.
                return false;
        }
}
