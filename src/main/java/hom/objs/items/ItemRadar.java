/*
 * An 18 by 18 radar pickup in mode 1, so it is skipped when the player's inventory already holds a
 * group under its name; drawn with y offset -3.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemRadar extends Item {

  public ItemRadar(Point pos) {
    super(pos);
    width = 18;
    height = 18;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "skill radar";
    mode = 1;
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y - 3, 10, getSkills());
  }
}
