/*
 * LavatoryStuff variant with gravity and decay turned off that shows a use hint and carries a
 * preset script.
 */
package hom.objs.toilets;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Pisoar extends LavatoryStuff {
  
  public Pisoar(Point pos) {
    super(pos);
    this.width = 32;
    this.height = 53;
    this.maxEnergy = 250;
    this.energy = this.maxEnergy;
    this.decay = 0;
    // The text is stored in the inherited script field; this class never reads it itself.
    this.script = "&use@^player>skill talk 30 304 0;";
    this.gravityOn = false;
  }
  
  @Override
  public boolean showUseHint() {
    return true;
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 1301, getSkills());
  }

  @Override
  public int getLayerDefault() {
    return -1;
  }
}
