/*
 * Pressure plate: on each tick, mode becomes 2 if any other object sits in its blocks and 1
 * otherwise, and a change from the previous tick calls use(). last_mode is saved and restored
 * through the parameters line, so a reloaded plate keeps its state and does not fire again.
 */
package hom.objs.traps;

import hom.Block;
import hom.Global;
import hom.LAN.events.DrawObj;
import hom.Obj;

import java.awt.Point;
import java.util.HashSet;

public class TrapFloorSwitch extends Trap {
  
  /**
   * Starts at 1, so a plate that is empty on its first tick fires nothing, while one already
   * covered fires use() once.
   */
  int last_mode = 1;
  
  public TrapFloorSwitch(Point pos) {
    super(pos);
    this.width = 58;
    this.height = 18;
  }

  @Override
  public DrawObj getDrawEvent() {
    if (mode < 2) return new DrawObj(position.x, position.y + 11, 1221, getSkills());
    return new DrawObj(position.x, position.y + 11, 1220, getSkills());
  }
  
  @Override
  public void run() {    
    mode = 1;
    HashSet<Block> blocks = Global.WORLD.ground.getDirectlyBlocksInRectangle(this.box);
    for (Block b : blocks) {
      if (b.getObjsSize() > 0) {
        for (Obj o : b.getObjs()) {
          if (!this.equals(o)) mode = 2;
        }
      }
    }
    if (last_mode != mode) {
      use();
    }
    last_mode = mode;
  }

  @Override
  public void applySkill(String[] val) {
    // Ignores every skill without calling the parent, so shock and other effects never attach.
    return;
  }
  
  @Override
  public boolean showUseHint() {
    return false;
  }
  
  @Override
  public String getParametersLine() {
    String params = "lastmode "+last_mode+";";
    params += super.getParametersLine();
    return params;
  }
  
  @Override
  public String[] processScriptLine(String line) {
    String[] val = super.processScriptLine(line);
    
    if (val != null) {      
      if (val[0].equals("lastmode")) {
        last_mode = Integer.parseInt(val[1]);
        return null;
      }
    }
    
    return val;
  }
}
