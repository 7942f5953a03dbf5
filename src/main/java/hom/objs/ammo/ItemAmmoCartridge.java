/*
 * Cartridge ammo pickup granting "ammo cartridge 5", drawn with sprite 36 in a narrow 12×22 box.
 */
package hom.objs.ammo;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemAmmoCartridge extends ItemAmmo{
	
	public ItemAmmoCartridge(Point position) {
		super(position);
		this.width=12;this.height=22;
		this.maxEnergy=50;energy=maxEnergy;
		this.script="ammo cartridge 5";
	}
	
	@Override
	public DrawObj getDrawEvent() {
		// Grounded items are drawn 2 px up; airborne ones are drawn 2 px down.
		if (groundedObj!=null) return new DrawObj(position.x,position.y-2,36,getSkills());
		else return new DrawObj(position.x,position.y+2,36,getSkills());
	}
}
