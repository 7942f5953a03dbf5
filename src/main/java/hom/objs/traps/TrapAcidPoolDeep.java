/*
 * Deep acid pool with gravity off, drawn as a fluid with two codes on layer -10. Living objects
 * get corode and water. Every touching object then loses any burn, gains resistFire and becomes
 * wet. There is no freeze check here.
 */
package hom.objs.traps;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjFluid;
import hom.Obj;

import java.awt.Point;

public class TrapAcidPoolDeep extends Trap {
  
  public TrapAcidPoolDeep(Point pos) {
    super(pos);
    this.width = 118;
    this.height = 38;
    this.gravityOn = false;
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObjFluid(position.x, position.y + 10, 1613, 1614, getSkills());
  }
  
  @Override
  public void interactWithLivingObj(Obj o) {
    o.applyScript("skill corode 30 30 "+playerID);
    o.applyScript("skill water 4 4");
  }
  
  @Override
  public void interactWithObj(Obj o) {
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
