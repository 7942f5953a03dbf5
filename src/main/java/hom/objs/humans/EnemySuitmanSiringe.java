/*
 * Suitman armed with the sporegun and siringe ammo, using attack range 900 and no threshold.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemySuitmanSiringe extends EnemySuitman{

	public EnemySuitmanSiringe(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.sporegun);
		weapons.addAmmo("siringe", 10000);
		attackRange = 900;
		attackRangeTreshold = 0;
	}
}
