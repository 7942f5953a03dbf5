/*
 * Flash-rocket ammo pickup granting "ammo flashrocket 5", drawn with sprite 62. Dying with no
 * energy spawns an `Explosion` that carries this item's player, origin and group IDs.
 */
package hom.objs.ammo;

import hom.Global;
import hom.LAN.events.DrawObj;
import hom.objs.misc.Explosion;

import java.awt.Point;

public class ItemAmmoFlashrocket extends ItemAmmo{
	
	public ItemAmmoFlashrocket(Point position) {
		super(position);
		this.width=32;this.height=22;
		this.maxEnergy=50;energy=maxEnergy;
		this.script="ammo flashrocket 5";
	}
	
	@Override
	public DrawObj getDrawEvent() {
		// The sprite is offset 2 px down when grounded and 6 px down when airborne.
		if (groundedObj!=null) return new DrawObj(position.x,position.y+2,62,getSkills());
		else return new DrawObj(position.x,position.y+6,62,getSkills());
	}
	
	@Override
	public void die() {
		// The blast needs both `!dead` and `energy<=0`, so being removed with energy left does not
		// explode.
		if (!dead && energy<=0)
			Global.WORLD.addObject(new Explosion(position,200,200,1200,50,15, playerID,originID,getGroupID(),16,true));
		super.die();
	}
}
