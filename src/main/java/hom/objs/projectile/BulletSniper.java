/*
 * A Bullet subclass that is 8 by 8 and returns 260 from takeDamage. Unlike the other bullets, it
 * is drawn rotated by its flight angle. Its flight comes from Bullet's run().
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjWithAngle;
import hom.Obj;

import java.awt.Point;

/**
 * Projectile: BulletSniper.
 *
 *
 */
public class BulletSniper extends Bullet {

    public BulletSniper(Point pos) {
        super(pos);
        width = 8;
        height = 8;
        maxEnergy = 50;
        energy = maxEnergy;
    }

    @Override
    public int takeDamage(Obj o) {
        energy = 0;
        return 260;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObjWithAngle(position.x, position.y, 59, angle, getSkills());
    }

    @Override
    public boolean isPervasive() {
        return true;
    }

}
