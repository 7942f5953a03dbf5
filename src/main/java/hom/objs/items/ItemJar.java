/*
 * An immortal 14 by 23 jar pickup with an empty script and full energy 50, drawn with draw id 12
 * under default mode 0.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemJar extends Item {

  public ItemJar(Point pos) {
    super(pos);
    width = 14;
    height = 23;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "";
    immortal = true;
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 12, getSkills());
  }
}
