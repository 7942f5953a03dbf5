/*
 * A sniper-rifle weapon pickup that sets its size, full energy of 50 and weapon script, draws with
 * draw id 110, and adds the flammable-no-freeze skill handling after the base skill parsing.
 */
package hom.objs.item_weapons;

import hom.LAN.events.DrawObj;
import hom.skills.AssembledSkills;

import java.awt.Point;

public class ItemWeaponSniperRifle extends ItemWeapon {

  public ItemWeaponSniperRifle(Point pos) {
    super(pos);
    width = 68;
    height = 14;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "weapon sniperrifle;ammo cartridge 5";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 110, getSkills());
  }

  public void applySkill(String[] val) {
    super.applySkill(val);
    AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
  }
}
