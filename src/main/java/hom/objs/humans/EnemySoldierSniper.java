/*
 * Configures an enemy soldier with the sniper rifle and cartridge ammo, using attack range 2000,
 * the largest set here.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemySoldierSniper extends EnemySoldier{
	
	public EnemySoldierSniper(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.sniperrifle);
		weapons.addAmmo("cartridge", 1000);
		attackRange = 2000;
		attackRangeTreshold = 0;
	}	
}
