/*
 * Configures an enemy soldier with the rpg and both rocket ammo types, using attack range 1000 and
 * threshold 200.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemySoldierRPG extends EnemySoldier{
	
	public EnemySoldierRPG(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.rpg);
		weapons.addAmmo("rocket", 1000);
		weapons.addAmmo("flashrocket", 1000);
		attackRange = 1000;
		attackRangeTreshold = 200;
	}	
}
