/*
 * Defines a large floating object that stays invisible by reapplying its invisible skill on every
 * tick and plays a sound when something hits it. Skills arrive as script lines. After the parent
 * has handled a line, applySkill turns "shock" and "invisible" entries into skill objects, and the
 * constructor's scripts rely on that override.
 */
package hom.objs.special;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Player;
import hom.Sounds;
import hom.skills.SkillInvisible;
import hom.skills.SkillShock;

import java.awt.Point;

public class AlienSaucer extends Obj {
  
  public AlienSaucer(Point pos) {
    super(pos);
    this.width = 600;
    this.height = 136;
    this.maxEnergy = 32000;
    this.energy = this.maxEnergy;
    this.decay = 0;
    this.gravityOn = false;
    applyScript("skill shine 200 -1 -1 3");
    // applySkill below passes only the two numbers after the name to SkillInvisible; the trailing
    // player id is not read there.
    applyScript("skill invisible 500 500 "+playerID);
  }
  
  @Override
  public DrawObj getDrawEvent() {
    return new DrawObj(position.x, position.y, 5000, getSkills());
  }
  
  @Override
  public void die() {
    explode();
    super.die();
  }
  
  @Override
  public void collisionEffect(Obj collidingObj) {
    Player.setSoundEffect(position, 700, id, Sounds.BARREL_HIT, false);
    super.collisionEffect(collidingObj);
  }
  
  @Override
  public boolean isSemisolid() {
    return true;
  }

  @Override
  public void run() {
    // Re-adds invisibility whenever the skill has expired or been removed, before super.run()
    // advances skills.
    if (!containSkill("invisible")) applyScript("skill invisible 500 500 "+playerID);
    super.run();
  }
  
  public void explode() {
    
  }
  
  @Override
  public void applySkill(String[] val) {
    super.applySkill(val);
    // val[1] is the skill name and val[2..4] are its arguments; a short or non-numeric line throws
    // from the index or parse calls.
    if (val[1].equals("shock")) addSkill(new SkillShock(val[1], this, Integer.parseInt(val[2]), Integer.parseInt(val[3]), Byte.parseByte(val[4])));
    if (val[1].equals("invisible")) addSkill(new SkillInvisible(val[1], this, Integer.parseInt(val[2]), Integer.parseInt(val[3])));
  }
  
  @Override
  public int getScore() {
    return 2;
  }
  
  @Override
  public int getLayerDefault() {
    return -1;
  }
  
  @Override
  public Integer getLayerPos() {
    // While held, the saucer is drawn on layer 4 instead of its default -1.
    if (holded)return 4;
    return super.getLayerPos();
  }
}
