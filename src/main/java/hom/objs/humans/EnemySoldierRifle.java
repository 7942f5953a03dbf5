/*
 * Configures an enemy soldier with the rifle, stocked with bullet and grenade ammo, using attack
 * range 800 and no threshold.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemySoldierRifle extends EnemySoldier{
	
	public EnemySoldierRifle(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.rifle);
		weapons.addAmmo("bullet", 1000);
		weapons.addAmmo("grenade", 1000);
		attackRange = 800;
		attackRangeTreshold = 0;
	}	
}
