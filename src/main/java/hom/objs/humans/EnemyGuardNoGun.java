/*
 * A guard with only a punch, but given the same 600 px view and 500 px attack range as the uzi
 * guard.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemyGuardNoGun extends EnemyGuard {

    public EnemyGuardNoGun(Point pos) {
        super(pos);
        weapons.addWeapon(Guns.punchGuard);
        viewRange = 600;
        attackRange = 500;
        attackRangeTreshold = 0;
    }
}
