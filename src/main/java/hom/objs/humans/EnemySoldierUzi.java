/*
 * Configures an enemy soldier with the uzi and bullet ammo, using an attack range of duration
 * times speed minus 20.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemySoldierUzi extends EnemySoldier{
	
	public EnemySoldierUzi(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.uzi);
		weapons.addAmmo("bullet", 10000);
		attackRange = (Guns.uzi.primarDuration*Guns.uzi.primarSpeed)-20;
		attackRangeTreshold = 0;
	}	
}
