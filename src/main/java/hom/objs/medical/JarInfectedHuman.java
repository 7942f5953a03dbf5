/*
 * Tall jar, 38 by 98, that is drawn with sprite 2002 and starts with a shine of 180.
 */
package hom.objs.medical;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class JarInfectedHuman extends Jar {

        public JarInfectedHuman(Point pos) {
                super(pos);

                width = 38;
                height = 98;

                maxEnergy = 50;
                energy = maxEnergy;

                applyScript("skill shine 180  -1 -1 2");
        }

        @Override
        public DrawObj getDrawEvent() {
                // Grounded, it is drawn at position. Otherwise the sprite is offset by 2 on y.
                if (groundedObj != null)
                        return new DrawObj(position.x, position.y, 2002, getSkills());
                else
                        return new DrawObj(position.x, position.y + 2, 2002, getSkills());
        }

}
