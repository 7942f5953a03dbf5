/*
 * Configures an enemy soldier with the flamethrower, a large flame_tank supply, and an attack
 * range 20 below the flame's reach.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemySoldierFlame extends EnemySoldier{
	
	public EnemySoldierFlame(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.flamethrower);
		weapons.addAmmo("flame_tank", 10000);
		attackRange = (Guns.flamethrower.primarDuration*Guns.flamethrower.primarSpeed)-20;
		attackRangeTreshold = 0;
	}	
}
