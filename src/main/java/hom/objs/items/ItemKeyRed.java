/*
 * An immortal red key pickup with an empty script; collecting it gives the player a talk skill
 * script with values 60 and 307, and it draws with draw id 7.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;
import hom.Player;

import java.awt.Point;

public class ItemKeyRed extends Item {

  public ItemKeyRed(Point pos) {
    super(pos);
    width = 16;
    height = 6;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "";
    immortal = true;
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 7, getSkills());
  }

  public void collectedByPlayer(Player p) {
    if (p != null && p.PLAYER != null)
      p.PLAYER.applyScript("skill talk 60 307");
  }
}
