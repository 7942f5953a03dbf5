/*
 * A Bullet subclass that keeps Bullet's run() and shine effect and draws with the same id. It is 8
 * by 8, and its takeDamage spends it and returns 10.
 */
package hom.objs.projectile;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

/**
 * Projectile: BulletMachine.
 *
 *
 */
public class BulletMachine extends Bullet {

    public BulletMachine(Point pos) {
        super(pos);
        width = 8;
        height = 8;
        maxEnergy = 50;
        energy = maxEnergy;
    }

    @Override
    public int takeDamage(Obj o) {
        energy = 0;
        return 10;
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
