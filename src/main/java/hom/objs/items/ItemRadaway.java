/*
 * An 18 by 18 pickup at full energy 50 holding the script "radaway 50", drawn with y offset -4 and
 * draw id 4.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemRadaway extends Item {

  public ItemRadaway(Point pos) {
    super(pos);
    width = 18;
    height = 18;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "radaway 50";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y - 4, 4, getSkills());
  }
}
