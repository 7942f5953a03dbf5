/*
 * Slug ammo pickup granting "ammo slug 12", drawn with sprite 30 in a 12×20 box.
 */
package hom.objs.ammo;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemAmmoSlug extends ItemAmmo{
	
	public ItemAmmoSlug(Point position) {
		super(position);
		this.width=12;this.height=20;
		this.maxEnergy=50;energy=maxEnergy;
		this.script="ammo slug 12";
	}
	
	@Override
	public DrawObj getDrawEvent() {
		// Grounded items are drawn 2 px up; airborne ones are drawn 2 px down.
		if (groundedObj!=null) return new DrawObj(position.x,position.y-2,30,getSkills());
		else return new DrawObj(position.x,position.y+2,30,getSkills());
	}
}
