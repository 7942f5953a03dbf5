/*
 * An immortal coin pickup with an empty script whose applySkill does nothing, so neither base nor
 * Item skill entries attach to it.
 */
package hom.objs.items;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ItemCoin extends Item {

  public ItemCoin(Point pos) {
    super(pos);
    width = 9;
    height = 5;
    maxEnergy = 50;
    energy = maxEnergy;
    script = "";
    immortal = true;
  }

  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 5, getSkills());
  }

  public void applySkill(String[] val) {
  }
}
