/*
 * A Bullet subclass that keeps Bullet's run(), size and draw id. It differs only in its
 * takeDamage, which spends it and returns 20.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

/**
 * Projectile: BulletShotgun.
 *
 *
 */
public class BulletShotgun extends Bullet {

    public BulletShotgun(Point pos) {
        super(pos);
        width = 5;
        height = 5;
        maxEnergy = 50;
        energy = maxEnergy;
    }

    @Override
    public int takeDamage(Obj o) {
        energy = 0;
        return 20;
    }

    @Override
    public DrawObj getDrawEvent() {
        return new DrawObj(position.x, position.y, 51, getSkills());
    }

    @Override
    public boolean isPervasive() {
        return true;
    }

}
