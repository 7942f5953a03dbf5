/*
 * LavatoryStuff variant with a smaller box and no decay, drawn with the parent's code 1300 but 5
 * units higher; gravity stays as the parent left it.
 */
package hom.objs.toilets;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Wc extends LavatoryStuff {
  
  public Wc(Point pos) {
    super(pos);
    this.width = 37;
    this.height = 58;
    this.maxEnergy = 250;
    this.energy = this.maxEnergy;
    this.decay = 0;
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y - 5, 1300, getSkills());
  }

  @Override
  public int getLayerDefault() {
    return -1;
  }
}
