/*
 * Low terrarium, 38 by 19, that keeps Jar's behaviour and only changes size and sprite, drawn at
 * -2 on y.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class TerariumSmall extends Jar {

        public TerariumSmall(Point pos) {
                super(pos);

                width = 38;
                height = 19;

                maxEnergy = 50;
                energy = maxEnergy;
        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y - 2, 2009, getSkills());
        }
}
