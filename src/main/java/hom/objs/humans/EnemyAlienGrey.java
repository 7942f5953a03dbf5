/*
 * A melee alien that punches, reaching only 32 px and needing no ammo.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemyAlienGrey extends EnemyAlien {
    public EnemyAlienGrey(Point pos) {
        super(pos);
        attackRange = 32;
        weapons.addWeapon(Guns.punchAlien);
    }
}
