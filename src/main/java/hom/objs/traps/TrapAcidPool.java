/*
 * Shallow acid pool that applies corode to each living object touching it, unless the pool itself
 * carries a freeze skill; applySkill adds SkillFreeze, so freezing the pool disables it.
 */
package hom.objs.traps;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillFreeze;

import java.awt.Point;

public class TrapAcidPool extends Trap {
  
  public TrapAcidPool(Point pos) {
    super(pos);
    this.width = 118;
    this.height = 18;
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y + 10, 1200, getSkills());
  }
  
  @Override
  public void interactWithLivingObj(Obj o) {
    if (!skills.containsKey("freeze")) {
      o.applyScript("skill corode 15 15 "+playerID);
    }
  }
  
  @Override
  public void applySkill(String[] val) {
    super.applySkill(val);
    if (val[1].equals("freeze")) {
      // Freeze lines need three arguments after the name, and the last must fit in a byte.
      addSkill(
          new SkillFreeze(val[1], this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4]))
          );
    }
  }
}
