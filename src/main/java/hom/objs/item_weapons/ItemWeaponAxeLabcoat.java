/*
 * Labcoat axe pickup: keeps the base 50 energy, is immortal, and applies axeLabcoat with one axe
 * ammo.
 */
package hom.objs.item_weapons;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemWeaponAxeLabcoat extends ItemWeapon
{
	public ItemWeaponAxeLabcoat(Point pos)
	{
		super(pos);
		width=38;
		height=14;
		maxEnergy=50;
		energy=maxEnergy;
		script="weapon axeLabcoat;ammo axe 1";
		immortal=true;
	}

	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y, 111, getSkills());
	}
}
