/*
 * Models a cabin that each use flips between mode 0 and mode 1, with its drawing following the
 * mode; it is immortal, has no gravity and does not decay.
 */
package hom.objs.toilets;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Cabin extends LavatoryStuff {
  
  public Cabin(Point pos) {
    super(pos);
    this.width = 80;
    this.height = 120;
    this.maxEnergy = 250;
    this.energy = this.maxEnergy;
    this.immortal = true;
    this.decay = 0;
    this.gravityOn = false;
  }
  
  @Override
  public boolean showUseHint() {
    return true;
  }

  @Override
  public DrawObj getDrawEvent() {
    if (mode == 0) return new DrawObj(position.x, position.y - 5, 1306, getSkills());
    // Any mode other than 0 uses the second draw code, shifted one unit left.
    return new DrawObj(position.x - 1, position.y - 5, 1305, getSkills());
  }
  
  @Override
  public boolean use() {
    if (mode != 0) {
      mode = 0;
    } else {
      mode = 1;
    }
    super.use();
    return true;
  }

  @Override
  public int getLayerDefault() {
    return 0;
  }
}
