/*
 * Embryo jar with width 31, drawn with sprite 2000 offset by -2 on y.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class JarEmbryoBlue extends Jar {

        public JarEmbryoBlue(Point pos) {
                super(pos);

                // Set after super(pos), so these values replace Jar's.
                width = 31;
                height = 39;

                maxEnergy = 50;
                energy = maxEnergy;
        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y - 2, 2000, getSkills());
        }
}
