/*
 * A 38x78 crate that switches to a second texture once timeOfBurning exceeds 60. On death outside
 * singleplayer, it spawns one random object from the weapons group before the shared Box death
 * effects run. An empty name from the group spawns nothing.
 */
package hom.objs.crates;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Objs;

import java.awt.Point;

public class Box80 extends Box {

    public Box80(Point pos) {
        super(pos);

        this.width = 38;
        this.height = 78;

        this.maxEnergy = 50;
        this.energy = this.maxEnergy;
    }

    @Override
    public DrawObj getDrawEvent() {
        int tex = 708;
        if (timeOfBurning > 60) {
            tex = 715;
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
