/*
 * Flame-tank ammo pickup granting "ammo flame_tank 60", drawn with sprite 34. Losing all its
 * energy makes it explode and also triggers the Molotov fire effect at its location.
 */
package hom.objs.ammo;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;
import hom.objs.projectile.Molotov;

import java.awt.Point;

public class ItemAmmoFlametank extends ItemAmmo{
	
	public ItemAmmoFlametank(Point position) {
		super(position);
		this.width=48;this.height=23;
		this.maxEnergy=50;energy=maxEnergy;
		this.script="ammo flame_tank 60";
	}
	
	@Override
	public DrawObj getDrawEvent() {
		// The sprite is offset 2 px down when grounded and 5 px down when airborne.
		if (groundedObj!=null) return new DrawObj(position.x,position.y+2,34,getSkills());
		else return new DrawObj(position.x,position.y+5,34,getSkills());
	}
	
	@Override
	public void die() {
		// Only an energy of 0 or below triggers the blast; `!dead` keeps it to one blast.
		if (!dead && energy<=0){
			// The `Explosion` is queued first, and then `Molotov.MolotovExplosion` runs using this
			// item's state, before `super.die()`.
			Global.WORLD.addObject(new Explosion(position,200,150,1000,50,20, playerID,originID,getGroupID(),3,false));
			Molotov.MolotovExplosion(this);
		}
		super.die();
	}
}
