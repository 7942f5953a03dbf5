/*
 * A long-range crazy that throws bombs, seeing up to 1500 px and attacking from 1200 px.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemyCrazyBomber extends EnemyCrazy {
    public EnemyCrazyBomber(Point pos) {
        super(pos);
        weapons.addWeapon(Guns.bomb);
        weapons.addAmmo("bomb_piece", 10000);
        viewRange = 1500;
        attackRange = 1200;
        attackRangeTreshold = 100;
    }

    @Override
    public int getScore(){
        return 35;
    }

    @Override
    public void shotPrimary(){
        if((mode != 0)&&(!paralyzed)){
            // The projectile fetch comes first, then throwBomb launches the bomb; in mode 0 or
            // while paralyzed nothing is thrown.
            weapons.getPrimaryProjectile();
            throwBomb();
        }
    }
}
