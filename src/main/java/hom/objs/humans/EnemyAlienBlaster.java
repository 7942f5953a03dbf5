/*
 * An alien armed with a blaster and a large stock of fusion cells, attacking from up to 800 px.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemyAlienBlaster extends EnemyAlien {
    public EnemyAlienBlaster(Point pos) {
        super(pos);
        weapons.addWeapon(Guns.blaster);
        weapons.addAmmo("fusion_cell", 10000);
        attackRange = 800;
        attackRangeTreshold = 24;
    }
}
