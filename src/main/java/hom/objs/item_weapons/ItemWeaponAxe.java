/*
 * Axe pickup with 500 energy instead of the base 50 and not immortal, applying axePlayer with one
 * axe ammo and respawning after 1500.
 */
package hom.objs.item_weapons;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemWeaponAxe extends ItemWeapon
{
	public ItemWeaponAxe(Point pos)
	{
		super(pos);
		width=38;
		height=14;
		maxEnergy=500;
		energy=maxEnergy;
		script="weapon axePlayer;ammo axe 1";
		immortal=false;
	}

	@Override
	public DrawObj getDrawEvent()
	{
		return new DrawObj(position.x, position.y, 111, getSkills());
	}

	@Override
	public int getTimeToRespawn()
	{
		return 1500;
	}

}
