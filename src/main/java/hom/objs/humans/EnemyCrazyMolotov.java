/*
 * A crazy that throws molotovs, seeing up to 1500 px and attacking from 1200 px with a threshold
 * of 150.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemyCrazyMolotov extends EnemyCrazy {

    public EnemyCrazyMolotov(Point pos) {
        super(pos);
        weapons.addWeapon(Guns.molotov);
        weapons.addAmmo("molotov_flask", 10000);
        viewRange = 1500;
        attackRange = 1200;
        attackRangeTreshold = 150;
    }

    @Override
    public int getScore(){
        return 35;
    }

    @Override
    public void shotPrimary(){
        if((mode != 0)&&(!paralyzed)){
            // Same throw sequence as the bomber: fetch the primary projectile, then throwBomb.
            weapons.getPrimaryProjectile();
            throwBomb();
        }
    }
}
