/*
 * Base for floor traps: immortal, intangible, pervasive objects on layer -3. On each tick while
 * alive, they test collisions and hand each touching object to hook methods before the normal Obj
 * update. Subclasses override interactWithLivingObj and interactWithObj, which do nothing here.
 */
package hom.objs.traps;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.SkillShock;

import java.awt.Point;
import java.util.HashSet;

public class Trap extends Obj {
  
  public Trap(Point pos) {
    super(pos);
    this.width = 118;
    this.height = 20;
    this.maxEnergy = 50;
    this.energy = this.maxEnergy;
    this.decay = 0;
    this.immortal = true;
  }
  
  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 1200, getSkills());
  }
  
  public void interactWithLivingObj(Obj o) {}
  
  public void interactWithObj(Obj o) {}
  
  @Override
  public void run() {   
    if (!dead) {
      HashSet<Obj> interactingObjs = this.testObjsCollision();
      for (Obj o : interactingObjs) {
        // Living objects get the living hook first; every object, living or not, then gets
        // interactWithObj.
        if (o.living) {
          this.interactWithLivingObj(o);
        }
        this.interactWithObj(o);        
      }
    }
    super.run();
  }
  
  @Override
  public boolean isTangible() {
    return false;
  }
  
  @Override
  public boolean isPervasive() {
    return true;
  }
  
  @Override
  public boolean isTrap() {
    return true;
  }

  @Override
  public void applySkill(String[] val) {
    super.applySkill(val);
    // A shock line needs three arguments after the name, and the last must fit in a byte.
    if (val[1].equals("shock")) addSkill(new SkillShock(val[1], this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
  }
  
  @Override
  public int getLayerDefault() {
    return -3;
  }
}
