/*
 * A teleporter weapon pickup that, beyond the base weapon handling, accepts a shock skill, drains
 * energy while shocked and adds a burn when it dies with no energy left. Shock costs 3 energy on
 * each run() before the base run() goes on, so energy keeps falling while shock is held. Once
 * energy is 0 or below, a later die() call applies the burn.
 */
package hom.objs.item_weapons;

import hom.LAN.events.DrawObj;
import hom.skills.AssembledSkills;
import hom.skills.SkillShock;

import java.awt.Point;

public class ItemWeaponTeleporter extends ItemWeapon {

  public ItemWeaponTeleporter(Point pos) {
    super(pos);
    width = 32;
    height = 14;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "weapon teleporter;ammo fusion_cell 5";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 106, getSkills());
  }

  /**
   * Fixed respawn delay of 2500 in place of the inherited value.
   */
  public int getTimeToRespawn() {
    return 2500;
  }

  public void applySkill(String[] val) {
    super.applySkill(val);
    AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
    // A shock entry needs val[2] to val[4], and val[4] must fit a byte (-128..127) or parseByte
    // throws; the same two numbers also feed a smoke skill applied through the script.
    if (val[1].equals("shock")) {
      addSkill(new SkillShock(
        "shock", this,
        Integer.parseInt(val[2]),
        Integer.parseInt(val[3]),
        Byte.parseByte(val[4])));
      applyScript("skill smoke " + val[2] + " " + val[3]);
    }
  }

  public void die() {
    if (!dead) {
      // Burns, owned by playerID, only when energy is 0 or below; the dead check stops a repeat
      // die() from burning twice.
      if (energy <= 0) {
        applyScript("skill burn 10 10 " + playerID);
      }
    }
    super.die();
  }

  public void run() {
    // Drains 3 energy per run() while shock is held; from 50, sixteen runs leave 2 and the
    // seventeenth leaves -1.
    if (skills.containsKey("shock"))
      energy -= 3;
    super.run();
  }
}
