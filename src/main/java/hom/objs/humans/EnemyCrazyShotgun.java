/*
 * A crazy armed with the enemy shotgun and 10000 shells, seeing up to 600 px and attacking from
 * 500 px.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemyCrazyShotgun extends EnemyCrazy {

    public EnemyCrazyShotgun(Point pos) {
        super(pos);
        weapons.addWeapon(Guns.shotgun_enemy);
        weapons.addAmmo("shell", 10000);
        viewRange = 600;
        attackRange = 500;
        attackRangeTreshold = 0;
    }

    @Override
    public int getScore(){
        return 35;
    }
}
