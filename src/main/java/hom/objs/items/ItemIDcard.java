/*
 * An immortal 16 by 6 ID card pickup with an empty script, drawn with draw id 7 and collected
 * under the default mode 0.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemIDcard extends Item {

  public ItemIDcard(Point pos) {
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
}
