/*
 * A sporegun weapon pickup that only fixes its size, starts at full energy of 50, holds its
 * weapon-and-ammo script and draws with draw id 109.
 */
package hom.objs.item_weapons;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemWeaponSporegun extends ItemWeapon {

  public ItemWeaponSporegun(Point pos) {
    super(pos);
    width = 68;
    height = 16;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "weapon sporegun;ammo siringe 100";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 109, getSkills());
  }
}
