/*
 * A 32 by 12 pickup at full energy 50 holding a dielectric skill script of 250, drawn with draw id
 * 15.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemPaste extends Item {

  public ItemPaste(Point pos) {
    super(pos);
    width = 32;
    height = 12;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "skill dielectric 250";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 15, getSkills());
  }
}
