/*
 * Configures an unarmed enemy soldier that fights with the soldier punch, with view range 600 and
 * attack range 500.
 */
package hom.objs.humans;

import hom.Guns;

import java.awt.Point;

public class EnemySoldierNoGun extends EnemySoldier{
	
	public EnemySoldierNoGun(Point pos) {
		super(pos);
		weapons.addWeapon(Guns.punchSoldier);
		viewRange = 600;
		attackRange = 500;
		attackRangeTreshold = 0;
	}	
}
