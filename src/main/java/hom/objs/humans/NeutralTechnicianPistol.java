/*
 * Technician armed with a pistol instead of a punch. The constructor swaps the inherited weapon
 * for a pistol with 10000 slugs and a 500 px range. On death it drops the current weapon, if it
 * has one, marked immortal and with no random roll.
 */
package hom.objs.humans;

import hom.Global;
import hom.Guns;
import hom.Obj;
import hom.Objs;

import java.awt.Point;

public class NeutralTechnicianPistol extends NeutralTechnician {

	public NeutralTechnicianPistol(Point pos) {
		super(pos);
		
		// Clearing first removes the punch added by the parent constructor, so the pistol is the
		// only weapon.
		weapons.clear();
		weapons.addWeapon(Guns.pistol);
		weapons.addAmmo( "slug", 10000);
		attackRange = 500;
	    attackRangeTreshold = 0;
		
	}
	/**
	 * Replaces the random roll with a sure drop. An empty weapon class means nothing is spawned.
	 */
	@Override
	public void getItemAfterDie() {		
			String wClass = weapons.getCurrentWeaponClass();
			if (!wClass.isEmpty()) {
				Obj o = Objs.getObj( wClass, position );
				o.gravityOn = true;								
				o.immortal = true;
				Global.WORLD.addObject(o);
			}		
	}

}
