/*
 * Green embryo jar with width 31 and sprite 2001 that glows from creation.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class JarEmbryoGreen extends Jar {

        public JarEmbryoGreen(Point pos) {
                super(pos);

                width = 31;
                height = 39;

                maxEnergy = 50;
                energy = maxEnergy;

                // 80, -1, -1 and 2 fill the four ints that Jar's applySkill parses for shine.
                applyScript("skill shine 80  -1 -1 2");
        }

        @Override
        public DrawObj getDrawEvent() {
                return new DrawObj(position.x, position.y - 2, 2001, getSkills());
        }

}
