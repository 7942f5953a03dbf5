/*
 * Describes a fixed, immortal object that other objects pass through (it is not tangible) yet is
 * semisolid; it is drawn 6 units above its position on layer -4.
 */
package hom.objs.special;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class FungiAltar extends Obj {
  
  public FungiAltar(Point pos) {
    super(pos);
    this.width = 178;
    this.height = 78;
    this.maxEnergy = 10;
    this.energy = this.maxEnergy;
    this.decay = 0;
    this.immortal = true;
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y - 6, 3300, getSkills());
  }
  
  @Override
  public boolean isSemisolid() {
    return true;
  }
  
  @Override
  public boolean isTangible() {
    return false;
  }
  
  @Override
  public int getLayerDefault() {
    return -4;
  }
}
