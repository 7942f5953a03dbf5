package hom.objs.items;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class ItemBooze extends Item {

  public ItemBooze(Point pos) {
    super(pos);
    width = 15;
    height = 38;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "skill drunk 300";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 3, getSkills());
  }

  public void die() {
    if (!dead) {
      // Glass sound plays only when energy is 0 or below; the dead check stops a second die() from
      // replaying it.
      if (energy <= 0) {
        Player.setSoundEffect(position, 700, id, Sounds.GLASS_DIE, true);
      }
    }
    super.die();
  }
}
