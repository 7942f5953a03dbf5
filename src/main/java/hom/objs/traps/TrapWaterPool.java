/*
 * Shallow water pool that applies water to each living object touching it, unless the pool itself
 * is frozen; freeze lines become a SkillFreeze, which disables it.
 */
package hom.objs.traps;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillFreeze;

import java.awt.Point;

public class TrapWaterPool extends Trap {
  
  public TrapWaterPool(Point pos) {
    super(pos);
    this.width = 118;
    this.height = 18;
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y + 10, 1202, getSkills());
  }
  
  @Override
  public void interactWithLivingObj(Obj o) {
    if (!skills.containsKey("freeze")) {
      // Non-living objects are left untouched, because interactWithObj is not overridden.
      o.applyScript("skill water 4 4");
    }
  }
  
  @Override
  public void applySkill(String[] val) {
    super.applySkill(val);
    if (val[1].equals("freeze")) {
      addSkill(
          new SkillFreeze(val[1], this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4]))
          );
    }
  }
}
