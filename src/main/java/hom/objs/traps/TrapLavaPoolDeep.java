/*
 * Deep lava pool with gravity off, drawn as a fluid on layer -10. It applies burn to every object
 * touching it, living or not; the living hook is left empty.
 */
package hom.objs.traps;

import hom.LAN.events.DrawObj;
import hom.LAN.events.DrawObjFluid;
import hom.Obj;

import java.awt.Point;

public class TrapLavaPoolDeep extends Trap {
  
  public TrapLavaPoolDeep(Point pos) {
    super(pos);
    this.width = 118;
    this.height = 38;
    this.gravityOn = false;
  }

  @Override
  public DrawObj getDrawEvent() {
    return new DrawObjFluid(position.x, position.y + 10, 1623, 1624, getSkills());
  }
  
  @Override
  public void interactWithLivingObj(Obj o) {
  }
  
  @Override
  public void interactWithObj(Obj o) {
    o.applyScript("skill burn 4 4 -1");
  }
  
  @Override
  public int getLayerDefault() {
    return -10;
  }
}
