/*
 * A 14 by 32 pickup at full energy 50 that holds a defrost skill script of 150 and draws with draw
 * id 14.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemFridex extends Item {

  public ItemFridex(Point pos) {
    super(pos);
    width = 14;
    height = 32;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "skill defrost 150";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 14, getSkills());
  }
}
