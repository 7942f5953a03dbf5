/*
 * Grenade ammo pickup granting "ammo grenade 5", drawn with sprite 32. It explodes when its energy
 * runs out, and the blast carries this item's player, origin and group IDs.
 */
package hom.objs.ammo;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;

import java.awt.Point;

public class ItemAmmoGrenade extends ItemAmmo{
	
	public ItemAmmoGrenade(Point position) {
		super(position);
		this.width=22;this.height=22;
		this.maxEnergy=50;energy=maxEnergy;
		this.script="ammo grenade 5";
	}
	
	@Override
	public DrawObj getDrawEvent() {
		// Grounded items are drawn 2 px up; airborne ones are drawn 2 px down.
		if (groundedObj!=null) return new DrawObj(position.x,position.y-2,32,getSkills());
		else return new DrawObj(position.x,position.y+2,32,getSkills());
	}
	
	@Override
	public void die() {
		// The blast is gated on `!dead` and `energy<=0`, so a second `die()` call adds no second
		// explosion.
		if (!dead && energy<=0)
			Global.WORLD.addObject(new Explosion(position,150,175,1000,50,15, playerID,originID,getGroupID(),8,true));
		super.die();
	}
}
