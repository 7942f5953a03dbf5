/*
 * An 18 by 18 pickup holding the script "medkit 25", drawn with y offset -3 and draw id 0.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemMedkit extends Item {

  public ItemMedkit(Point pos) {
    super(pos);
    width = 18;
    height = 18;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "medkit 25";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y - 3, 0, getSkills());
  }
}
