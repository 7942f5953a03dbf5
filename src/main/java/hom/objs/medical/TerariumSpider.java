/*
 * Spider terrarium built on Jar, 58 wide. Its sprite depends on the closest player's side, and it
 * always releases a Spider on death.
 */
package hom.objs.medical;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Player;

import java.awt.Point;

public class TerariumSpider extends Jar {

        public TerariumSpider(Point pos) {
                super(pos);

                width = 58;
                height = 39;

                maxEnergy = 50;
                energy = maxEnergy;
        }

        @Override
        public DrawObj getDrawEvent() {
                boolean playerLeft = true;
                Player p = Global.WORLD.getClosestPlayer(position, true);
                if (p != null)
                        playerLeft = ((position.x - p.PLAYER.position.x) > 0);

                if (playerLeft)
                        return new DrawObj(position.x, position.y - 2, 2010, getSkills());
                else
                        return new DrawObj(position.x, position.y - 2, 2011, getSkills());
        }

        @Override
        public void die() {
                // The spider is spawned before Jar's die() adds the sound and the shards.
                spawnObj("Spider");
                super.die();
        }

}
