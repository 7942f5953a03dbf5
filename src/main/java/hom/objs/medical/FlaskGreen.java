/*
 * Flask with sprite 2052 that starts with a shine skill, applied after Flask has set size and
 * energy.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class FlaskGreen extends Flask {

        public FlaskGreen(Point pos) {
                super(pos);
                applyScript("skill shine 40  -1 -1 2");
        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y, 2052, getSkills());
        }

}
