/*
 * Terrarium that keeps all of Jar's behaviour and only changes size to 38 by 39 and its sprite,
 * drawn at -2 on y.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class TerariumHigh extends Jar {

        public TerariumHigh(Point pos) {
                super(pos);

                width = 38;
                height = 39;

                maxEnergy = 50;
                energy = maxEnergy;
        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y - 2, 2008, getSkills());
        }
}
