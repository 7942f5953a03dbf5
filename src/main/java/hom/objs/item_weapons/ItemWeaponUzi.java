/*
 * An Uzi weapon pickup with its own size, full energy of 50 and weapon script, drawn with draw id
 * 101, that adds a shock skill on top of the base skill parsing.
 */
package hom.objs.item_weapons;

import hom.LAN.events.DrawObj;
import hom.skills.SkillShock;

import java.awt.Point;

public class ItemWeaponUzi extends ItemWeapon {

  public ItemWeaponUzi(Point pos) {
    super(pos);
    width = 48;
    height = 13;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "weapon uzi;ammo bullet 30";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 101, getSkills());
  }

  public void applySkill(String[] val) {
    super.applySkill(val);
    // Adds only the shock skill; val[2] to val[4] must be present and val[4] must fit a byte or
    // parsing throws.
    if (val[1].equals("shock"))
      addSkill(new SkillShock(
        "shock", this,
        Integer.parseInt(val[2]),
        Integer.parseInt(val[3]),
        Byte.parseByte(val[4])));
  }
}
