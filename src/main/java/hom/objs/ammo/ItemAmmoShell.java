/*
 * Shell ammo pickup granting "ammo shell 15", drawn with sprite 33 and no explosion on death.
 */
package hom.objs.ammo;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemAmmoShell extends ItemAmmo{
	
	public ItemAmmoShell(Point position) {
		super(position);
		this.width=22;this.height=22;
		this.maxEnergy=50;energy=maxEnergy;
		this.script="ammo shell 15";
	}
	
	@Override
	public DrawObj getDrawEvent() {
		// Grounded items are drawn 2 px up; airborne ones are drawn 2 px down.
		if (groundedObj!=null) return new DrawObj(position.x,position.y-2,33,getSkills());
		else return new DrawObj(position.x,position.y+2,33,getSkills());
	}
}
