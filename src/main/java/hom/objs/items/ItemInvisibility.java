/*
 * An 11 by 18 pickup holding an invisible skill script with values 500 and 500, drawn with y
 * offset -2 and draw id 6.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemInvisibility extends Item {

  public ItemInvisibility(Point pos) {
    super(pos);
    width = 11;
    height = 18;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "skill invisible 500 500";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y - 2, 6, getSkills());
  }
}
