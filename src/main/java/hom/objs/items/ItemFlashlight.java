/*
 * A 38 by 11 pickup at full energy 50 holding the script "flashlight switch", drawn with draw id
 * 29.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemFlashlight extends Item {

  public ItemFlashlight(Point pos) {
    super(pos);
    width = 38;
    height = 11;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "flashlight switch";
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 29, getSkills());
  }
}
