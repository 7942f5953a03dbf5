/*
 * Base for the toilet objects: sets a default size, 250 energy, decay 10, non-semisolid behaviour
 * and layer -1, which subclasses reuse and partly override in their constructors and draw events.
 */
package hom.objs.toilets;

import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;

public class LavatoryStuff extends Obj {
  
  public LavatoryStuff(Point pos) {
    super(pos);
    this.width = 98;
    this.height = 38;
    this.maxEnergy = 250;
    this.energy = this.maxEnergy;
    this.decay = 10;
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 1300, getSkills());
  }
  
  @Override
  public boolean isSemisolid() {
    return false;
  }

  @Override
  public int getLayerDefault() {
    return -1;
  }
}
