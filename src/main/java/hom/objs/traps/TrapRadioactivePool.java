/*
 * Shallow pool that starts with a shine skill and applies radiate to living objects touching it
 * unless the pool is frozen. applySkill builds SkillFreeze and SkillShine from script lines.
 */
package hom.objs.traps;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillFreeze;
import hom.skills.SkillShine;

import java.awt.Point;

public class TrapRadioactivePool extends Trap {
  
  public TrapRadioactivePool(Point pos) {
    super(pos);
    this.width = 118;
    this.height = 18;
    applyScript("skill shine 100 -1 -1 2");
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y + 10, 1201, getSkills());
  }
  
  @Override
  public void interactWithLivingObj(Obj o) {
    if (!skills.containsKey("freeze")) {
      o.applyScript("skill radiate 5 "+playerID);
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
    // A shine line needs four integers after the name; fewer makes the index of val[5] throw.
    if (val[1].equals("shine")) addSkill(new SkillShine(val[1], this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4]), Integer.parseInt(val[5])));
  }
}
