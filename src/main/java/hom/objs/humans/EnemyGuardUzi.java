/*
 * An uzi guard with 10000 bullets, seeing up to 600 px and attacking from 500 px with a threshold
 * of 0.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemyGuardUzi extends EnemyGuard {

    public EnemyGuardUzi(Point pos) {
        super(pos);
        weapons.addWeapon(Guns.uzi);
        weapons.addAmmo("bullet", 10000);
        viewRange = 600;
        attackRange = 500;
        attackRangeTreshold = 0;
    }
}
