/*
 * A pistol guard with 10000 slugs, attacking from up to 500 px with a threshold of 0.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemyGuardPistol extends EnemyGuard {

    public EnemyGuardPistol(Point pos) {
        super(pos);
        weapons.addWeapon(Guns.pistol);
        weapons.addAmmo("slug", 10000);
        attackRange = 500;
        attackRangeTreshold = 0;
    }
}
