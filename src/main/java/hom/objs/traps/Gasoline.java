/*
 * A spilled puddle that spreads after landing and sets colliding objects on fire while its own
 * burn skill lasts. The draw event doubles as the growth step: once grounded, each call raises
 * energy until it is full and then makes the puddle mortal. The current energy band then picks
 * both the image and the collision width. run keeps extending the burn, and Trap.run's collision
 * loop feeds interactWithObj.
 */
package hom.objs.traps;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.skills.AssembledSkills;
import hom.skills.SkillBurn;

import java.awt.Point;
import java.awt.Rectangle;

public class Gasoline extends Trap {
  
  /**
   * Set once energy first reaches maxEnergy on the ground; it stops the growth and leaves immortal
   * false.
   */
  boolean impacted = false;

  public Gasoline(Point pos) {
    super(pos);
    this.width = 18;
    this.height = 18;
    this.decay = 1;
    this.decayOn = true;
    this.maxEnergy = 100;
    this.energy = 10;
    this.immortal = true;
    applyScript("skill burn 100 100 "+playerID);
  }
  
  @Override
  public void interactWithObj(Obj o) {    
    if (skills.containsKey("burn")) {
      o.applyScript("skill burn 5 5 "+playerID);
    }
  }
  
  @Override
  public void run() {        
    if (skills.containsKey("burn")) {
      SkillBurn burn = (SkillBurn)skills.get("burn");
      if (burn.duration < burn.maxDuration) {
        // Adds 3 per tick while below the limit, so duration can overshoot maxDuration by up to 2.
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
          // Starting from 10, nine grounded draws reach 100; the tenth sets impacted and makes the
          // puddle mortal.
          energy+=10;
        } else {
          energy = maxEnergy;
          immortal = false;
          impacted = true;
        }
      }
      // Example: energy 60 fails the >75 test and passes >50, giving width 58.
      if (energy > 75) {
        updateBoxWidth(78);
        return new DrawObj(position.x, position.y + 10, 1207, getSkills());
      } else if (energy > 50) {
        updateBoxWidth(58);
        return new DrawObj(position.x, position.y + 10, 1208, getSkills());
      } else if (energy > 25) {
        updateBoxWidth(38);
        return new DrawObj(position.x, position.y + 10, 1209, getSkills());
      } else {
        updateBoxWidth(18);
        return new DrawObj(position.x, position.y + 10, 1210, getSkills());
      }
    } else {
      return new DrawObj(position.x, position.y, 1211, getSkills());
    }
  }
  
  private void updateBoxWidth(int w) {
    width = (short)w;
    // The box is recentred on position: x 100 with width 78 gives a left edge of 61. The old box
    // is also passed so the block map can move the object.
    Rectangle newBox = new Rectangle(this.position.x - width/2, this.position.y - height/2, width, height);
    updateObjInBlockMap(box, newBox);
  }
  
  @Override
  public void applySkill(String[] val) {
    super.applySkill(val);
    AssembledSkills.applySkillsForFlammableNoFreeze(this, val);
  }
}
