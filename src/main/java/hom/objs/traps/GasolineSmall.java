/*
 * Smaller puddle with the same landing growth as Gasoline but a single image and width, and no
 * burn at spawn. It ignites only through skills applied later, such as shock, and dies when it
 * gets wet.
 */
package hom.objs.traps;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.AssembledSkills;
import hom.skills.SkillBurn;

import java.awt.Point;

public class GasolineSmall extends Trap {

  boolean impacted = false;

  public GasolineSmall(Point pos) {
    super(pos);
    this.width = 18;
    this.height = 18;
    this.decay = 1;
    this.decayOn = true;
    this.maxEnergy = 100;
    this.energy = 10;
    this.immortal = true;
  }

  @Override
  public void interactWithObj(Obj o) {    
    // Burns colliders only while the burn skill exists and has not finished.
    if (skills.containsKey("burn") && !skills.get("burn").isFinished()) {
      o.applyScript("skill burn 5 5 "+playerID);
    }
  }

  @Override
  public void run() {        
    if (skills.containsKey("burn")) {
      SkillBurn burn = (SkillBurn)skills.get("burn");
      if (burn.duration < burn.maxDuration) {
        burn.duration += 3;
      }
    }
    super.run();
  }

  @Override
  public DrawObj getDrawEvent() {
    if (grounded) {
      if (!impacted) {
        if (energy < maxEnergy) {
          energy+=10;
        } else {
          energy = maxEnergy;
          immortal = false;
          impacted = true;
        }
      }
      return new DrawObj(position.x, position.y + 10, 1210, getSkills());
    } else {
      return new DrawObj(position.x, position.y, 1211, getSkills());
    }
  }

  @Override
  public void applySkill(String[] val) {    
    if (val[1].equals("wet")) {
      // die() runs before super.applySkill, so the wet skill is still passed on after death.
      this.die();
    }
    super.applySkill(val);
    if (val[1].equals("shock")) {
      // The byte in val[4] of the shock line becomes the burn's player id.
      applyScript("skill burn 5 5 "+Byte.parseByte(val[4]));
    }
    AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
  }
}
