/*
 * A 58x58 crate that switches to a second texture once timeOfBurning exceeds 60. On death outside
 * singleplayer, it spawns one random object from the weapons group before the shared Box death
 * effects run. An empty name from the group spawns nothing.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Objs;

import java.awt.Point;

public class Box60 extends Box {

    public Box60(Point pos) {
        super(pos);

        this.width = 58;
        this.height = 58;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
    }

    @Override
    public DrawObj getDrawEvent() {
        int tex = 705;
        if (timeOfBurning > 60) {
            tex = 706;
        }
        return new DrawObj(position.x, position.y, tex, getSkills());
    }

    @Override
    public void die() {
        if (!Global.SINGLEPLAYER) {
            String objClassName = Objs.getRandomNameFromGroup("weapons");
            if (!objClassName.isEmpty()) {
                spawnObj(objClassName);
            }
        }

        super.die();
    }
}
