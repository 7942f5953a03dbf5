/*
 * A 16 by 30 pickup at full energy 50 holding a wet skill script of 150, drawn with y offset 3 and
 * draw id 13.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemWater extends Item {

  public ItemWater(Point pos) {
    super(pos);
    width = 16;
    height = 30;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "skill wet 150";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y + 3, 13, getSkills());
  }
}
