/*
 * Suitman armed with the flamethrower and flame_tank ammo, whose attack range is the flame's reach
 * (duration times speed) minus 20.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemySuitmanFlame extends EnemySuitman{

	public EnemySuitmanFlame(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.flamethrower);
		weapons.addAmmo("flame_tank", 10000);
		attackRange = (Guns.flamethrower.primarDuration*Guns.flamethrower.primarSpeed)-20;
		attackRangeTreshold = 0;
	}	
}
