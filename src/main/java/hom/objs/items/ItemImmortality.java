/*
 * A 22 by 22 pickup holding the script "skill god 250 250", drawn with y offset -3 and draw id 1.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemImmortality extends Item {

  public ItemImmortality(Point pos) {
    super(pos);
    width = 22;
    height = 22;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "skill god 250 250";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y - 3, 1, getSkills());
  }
}
