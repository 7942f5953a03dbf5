/*
 * Flask that differs from its parent only in drawing sprite 2051.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class FlaskYellow extends Flask {

        public FlaskYellow(Point pos) {
                super(pos);
        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y, 2051, getSkills());
        }

}
