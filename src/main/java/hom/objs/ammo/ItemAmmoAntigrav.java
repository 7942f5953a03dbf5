/*
 * Antigravity ammo pickup that grants "ammo antigrav 5" and draws with sprite 61. When it is
 * destroyed by losing energy, it spawns an `Explosion` that carries the same player, origin and
 * group IDs.
 */
package hom.objs.ammo;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;

import java.awt.Point;

public class ItemAmmoAntigrav extends ItemAmmo{
	
	public ItemAmmoAntigrav(Point position) {
		super(position);
		this.width=32;this.height=22;
		this.maxEnergy=50;energy=maxEnergy;
		this.script="ammo antigrav 5";
	}
	
	@Override
	public DrawObj getDrawEvent() {
		// The sprite is drawn 2 px lower when grounded on another object and 6 px lower when
		// airborne.
		if (groundedObj!=null) return new DrawObj(position.x,position.y+2,61,getSkills());
		else return new DrawObj(position.x,position.y+6,61,getSkills());
	}
	
	@Override
	public void die() {
		// It explodes only when `energy` is at or below 0 and only on the first `die()` call.
		if (!dead && energy<=0)
			Global.WORLD.addObject(new Explosion(position,200,200,1200,50,15, playerID,originID,getGroupID(),16,true));
		super.die();
	}
}
