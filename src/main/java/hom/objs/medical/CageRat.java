/*
 * Breakable rat cage built on Jar. Its sprite depends on which side of the closest player it
 * stands, and breaking it releases a rat.
 */
package hom.objs.medical;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Trigonometry;

import java.awt.Point;

public class CageRat extends Jar {

        public CageRat(Point pos) {
                super(pos);

                width = 38;
                height = 18;

                maxEnergy = 50;
                energy = maxEnergy;
        }

        @Override
        public DrawObj getDrawEvent() {
                boolean playerLeft = true;
                Player p = Global.WORLD.getClosestPlayer(position, true);
                if (p != null && p.PLAYER != null)
                        playerLeft = ((position.x - p.PLAYER.position.x) > 0);

                if (playerLeft)
                        return new DrawObj(position.x, position.y - 2, 2012, getSkills());
                else
                        return new DrawObj(position.x, position.y - 2, 2013, getSkills());
        }

        @Override
        public void die() {
                // One of the two rats is spawned before Jar's die() adds the sound and the glass
                // shards.
                if (Trigonometry.randInt(0, 1) == 1)
                        spawnObj("RatLabInfected");
                else
                        spawnObj("RatLab");
                super.die();
        }
}
