/*
 * Tall field that, while mode is 0, gives antigravity on each tick to the objects in its blocks
 * and carries an effectAntigravity skill. A "switch" script line toggles it off and on, with
 * sounds. run replaces Trap.run instead of calling it, so Trap's collision hooks never run here,
 * and the falling, move and skill steps are repeated directly.
 */
package hom.objs.traps;

import hom.Block;
import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.Trigonometry;
import hom.skills.SkillEffectAntigravity;

import java.awt.Point;
import java.util.HashSet;

public class TrapAntigravity extends Trap {
  public TrapAntigravity(Point pos) {
    super(pos);
    this.width = 78;
    this.height = 518;
    this.mode = 0;
    applyScript("skill effectAntigravity 3 -1 -1");
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y + 254, 1203, getSkills());
  }
  
  @Override
  public void run() {    
    if (!dead && mode == 0) {
      // Objects are taken from the blocks returned for the box, without the per-object collision
      // test that Trap.run uses.
      HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(this.box);
      for (Block b : blocks) {
        if (b.getObjsSize() > 0) {
          for (Obj o : b.getObjs()) {
            if (!this.equals(o) && !skills.containsKey("antigravity")) {
              // Each object gets a fresh random duration between 150 and 350, used for both
              // numbers.
              int t = Trigonometry.randInt(150, 350);
              o.applyScript("skill antigravity "+t+" "+t+" -1");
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
        // Returning null marks the line as handled; other lines go back to the caller unchanged.
        return null;
      }
    }
    
    return val;
  }
  
  public void trapSwitch() {
    System.out.println("TrapAntigravity switch: "+mode);
    if (mode == 0) {
      mode = 1;
      Player.setSoundEffect(position, 600, id, Sounds.TICK, true);
      // Switching to mode 1 ends the effectAntigravity skill, and the else branch re-applies it
      // when switching back.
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
