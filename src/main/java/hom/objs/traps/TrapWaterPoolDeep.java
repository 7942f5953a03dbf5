/*
 * Deep water pool with gravity off, drawn as a fluid on layer -10. Every touching object, living
 * or not, gets water, has any burn ended with resistFire added, and becomes wet.
 */
package hom.objs.traps;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjFluid;
import hom.Obj;

import java.awt.Point;

public class TrapWaterPoolDeep extends Trap {
  
  public TrapWaterPoolDeep(Point pos) {
    super(pos);
    this.width = 118;
    this.height = 38;
    this.gravityOn = false;
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObjFluid(position.x, position.y + 10, 1603, 1604, getSkills());
  }
  
  @Override
  public void interactWithObj(Obj o) {
    o.applyScript("skill water 4 4");
    if (o.skills.containsKey("burn")) {
      o.skills.get("burn").terminateSkill();
      o.applyScript("skill resistFire 20 20");
    }
    o.applyScript("skill wet 150");
  }
  
  @Override
  public int getLayerDefault() {
    return -10;
  }
}
