/*
 * A Bullet subclass that keeps Bullet's run(), shine effect and 5 by 5 size. It draws with its own
 * id, and its takeDamage spends it and returns 50.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

/**
 * Projectile: BulletPistol.
 *
 *
 */
public class BulletPistol extends Bullet {

    public BulletPistol(Point pos) {
        super(pos);
        width = 5;
        height = 5;
        maxEnergy = 50;
        energy = maxEnergy;
    }

    @Override
    public int takeDamage(Obj o) {
        energy = 0;
        return 50;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 50, getSkills());
    }

    @Override
    public boolean isPervasive() {
        return true;
    }

}
