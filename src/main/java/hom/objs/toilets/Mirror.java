/*
 * LavatoryStuff variant with its own size and drawing that neither falls (gravity off) nor decays;
 * the rest of its behaviour is inherited.
 */
package hom.objs.toilets;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Mirror extends LavatoryStuff {
  
  public Mirror(Point pos) {
    super(pos);
    this.width = 98;
    this.height = 72;
    this.maxEnergy = 250;
    this.energy = this.maxEnergy;
    this.decay = 0;
    this.gravityOn = false;
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 1310, getSkills());
  }
  
  @Override
  public int getLayerDefault() {
    return -1;
  }
}
