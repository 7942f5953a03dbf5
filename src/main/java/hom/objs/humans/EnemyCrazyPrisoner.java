/*
 * A crazy with a bare-fist attack that only reaches 32 px, so it has to close in.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

/**
 * Reuses all of EnemyCrazy's behaviour and changes only the weapon, the reach and the score.
 */
public class EnemyCrazyPrisoner extends EnemyCrazy {

    public EnemyCrazyPrisoner(Point pos) {
        super(pos);
        weapons.addWeapon(Guns.punchNude);
        attackRange = 32;
    }

    @Override
    public int getScore(){
        return 35;
    }
}
