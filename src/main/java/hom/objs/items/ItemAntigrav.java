/*
 * An 18 by 18 antigravity pickup in mode 1, so a player already holding one can't take another;
 * drawn with y offset -3.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemAntigrav extends Item {

  public ItemAntigrav(Point pos) {
    super(pos);
    width = 18;
    height = 18;
    maxEnergy = 50;
    energy = maxEnergy;
    mode = 1;
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y - 3, 17, getSkills());
  }
}
