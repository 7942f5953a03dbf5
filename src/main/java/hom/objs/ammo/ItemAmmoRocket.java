/*
 * Rocket ammo pickup granting "ammo rocket 5", drawn with sprite 35. Instead of an `Explosion`,
 * running out of energy spawns a "ProjectileRocket" at its position.
 */
package hom.objs.ammo;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Objs;
import hom.objs.projectile.Projectile;

import java.awt.Point;

public class ItemAmmoRocket extends ItemAmmo{
	
	public ItemAmmoRocket(Point position) {
		super(position);
		this.width=22;this.height=22;
		this.maxEnergy=50;energy=maxEnergy;
		this.script="ammo rocket 5";
	}
	
	@Override
	public DrawObj getDrawEvent() {
		if (groundedObj!=null) return new DrawObj(position.x,position.y-2,35,getSkills());
		else return new DrawObj(position.x,position.y+2,35,getSkills());
	}
	
	@Override
	public void die() {
		if (!dead && energy<=0){
			// The object comes from the `Objs.getObj` factory by name, and the cast throws
			// `ClassCastException` if that factory returns a non-`Projectile`.
			Projectile projectile=((Projectile)Objs.getObj("ProjectileRocket",position));
			// All three leading numeric arguments are 0, and the ownership IDs are copied from
			// this item.
			projectile.setProjectile(0,0,0,playerID,originID,getGroupID());
			// The spawned rocket starts with zero energy.
			projectile.energy=0;
			Global.WORLD.addObject(projectile);
		}
		super.die();
	}
}
