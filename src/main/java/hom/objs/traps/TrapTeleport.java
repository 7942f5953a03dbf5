/*
 * Plate that, while mode is 0, applies its own "collide" script on each tick to each object in its
 * blocks, unless the trap carries a transfer skill. Like TrapAntigravity, it bypasses Trap.run and
 * has a "switch" script line that toggles mode with sounds. It carries an effectAntigravity skill
 * only while active.
 */
package hom.objs.traps;

import hom.Block;
import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillEffectAntigravity;

import java.awt.Point;
import java.util.HashSet;

public class TrapTeleport extends Trap {
  public TrapTeleport(Point pos) {
    super(pos);
    this.width = 58;
    this.height = 18;
    this.mode = 0;
    applyScript("skill effectAntigravity 3 -1 -1");
  }

  @Override
  public DrawObj getDrawEvent() {
    if (mode == 0) return new DrawObj(position.x, position.y + 8, 1206, getSkills());
    return new DrawObj(position.x, position.y + 8, 1205, getSkills());
  }
  
  @Override
  public void run() {    
    if (!dead && mode == 0) {
      HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(this.box);
      for (Block b : blocks) {
        if (b.getObjsSize() > 0) {
          for (Obj o : b.getObjs()) {
            // A transfer skill on the trap pauses it for all objects at once.
            if (!this.equals(o) && !skills.containsKey("transfer")) {
              // The script text comes from this trap's getScript, so what happens to the object
              // depends on that stored script.
              o.applyScript(this.getScript("collide"));
            }
          }
        }
      }
    }
    
    if (this.gravityOn) this.falling = this.testFalling(Global.GRAVITY);
    this.stop = false;
    this.move();
    this.runSkills();
  }
  
  @Override
  public String[] processScriptLine(String line) {
    String[] val = super.processScriptLine(line);
    
    if (val != null) {      
      if (val[0].equals("switch")) {
        trapSwitch();
        return null;
      }
    }
    
    return val;
  }
  
  public void trapSwitch() {
    System.out.println("TrapAntigravity switch: "+mode);
    // Going from mode 0 to 1 plays TICK and ends the effect; going from 1 to 0 plays MINE_DEPLOY
    // and re-applies it.
    if (mode == 0) {
      mode = 1;
      Player.setSoundEffect(position, 600, id, Sounds.TICK, true);
      skills.get("effectAntigravity").terminateSkill();
    } else {
      mode = 0;
      Player.setSoundEffect(position, 600, id, Sounds.MINE_DEPLOY, true);
      applyScript("skill effectAntigravity 3 -1 -1");
    }
  }
  
  @Override
  public void applySkill(String[] val) {
    super.applySkill(val);
    if (val[1].equals("effectAntigravity")) addSkill(new SkillEffectAntigravity(val[1], this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Integer.parseInt(val[4])));
  }
}
