/*
 * An 18 by 4 pickup with a lower full energy of 25, holding a pheromone skill script of 500 and
 * 500, drawn with y offset -2.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemPheromone extends Item {

  public ItemPheromone(Point pos) {
    super(pos);
    width = 18;
    height = 4;
    maxEnergy = 25;
    energy = maxEnergy;
    script = "skill pheromone 500 500";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y - 2, 16, getSkills());
  }
}
