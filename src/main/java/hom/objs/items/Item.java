/*
 * Base class for pickups lying in the world. Each collide() finds the closest player and, if it
 * has a PLAYER object, gives it an "item <name>" script, runs the collectedByPlayer hook and then
 * die(). Items with any mode other than 0 are skipped when the player's inventory already has a
 * group under that name. Subclasses set size, energy, script, mode and draw id, and extend
 * applySkill with their own skill entries.
 */
package hom.objs.items;

import hom.Global;
import hom.Inventory;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.skills.SkillBurn;
import hom.skills.SkillImmortality;

import java.awt.Point;

public class Item extends Obj {

  public Item(Point pos) {
    super(pos);
    width = 40;
    height = 15;
    maxEnergy = 50;
    energy = maxEnergy;
    decay = 6;
    mode = 0;
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, -1, getSkills());
  }

  public void collectedByPlayer(Player p) {
  }

  /**
   * The base collide() still runs at the end, whether or not the item was taken.
   */
  public void collide() {
    if (!dead) {
      Player p = Global.WORLD.getClosestPlayer(position, true);
      if (p != null && p.PLAYER != null) {
        // mode 0: always collected; otherwise only if the player doesn't hold one yet
        if (mode == 0) {
          p.PLAYER.applyScript("item " + getName());
          collectedByPlayer(p);
          die();
        } else {
          Inventory inv = p.PLAYER.getInventory();
          // In this branch a null inventory also blocks the pickup, not only an existing group
          // keyed by this item's name.
          if (inv != null && !inv.itemGroups.containsKey(getName())) {
            p.PLAYER.applyScript("item " + getName());
            collectedByPlayer(p);
            die();
          }
        }
      }
    }
    super.collide();
  }

  public void applySkill(String[] val) {
    super.applySkill(val);
    // A burn entry needs val[2] to val[4], with val[4] a byte; an immortality entry needs only
    // val[2] and val[3].
    if (val[1].equals("burn"))
      addSkill(new SkillBurn(
        "burn", this,
        Integer.parseInt(val[2]),
        Integer.parseInt(val[3]),
        Byte.parseByte(val[4])));
    if (val[1].equals("immortality"))
      addSkill(new SkillImmortality(
        "immortality", this,
        Integer.parseInt(val[2]),
        Integer.parseInt(val[3])));
  }

  public boolean isItem() {
    return true;
  }

  public int getLayerDefault() {
    return 4;
  }
}
