/*
 * Base machine: a 38 by 38 object with 50 energy and decay 10, which subclasses override. Its
 * applySkill adds shock and shine skills, parsed from script tokens, after the superclass has
 * applied the line.
 */
package hom.objs.machines;

import hom.Obj;
import hom.skills.SkillShine;
import hom.skills.SkillShock;

import java.awt.Point;

public class Machine extends Obj{
  int progress=-1;
  
  public Machine(Point pos){
    super(pos);
    width=38;height=38;
    maxEnergy=50;
    energy=maxEnergy;
    decay=10;
  }

  public void run(){
	  super.run();
  }
   
  public void applySkill(String[] val){
	  super.applySkill(val);
	  // val[1] names the skill and the later tokens follow each constructor's argument order, so a
	  // line that is too short throws.
	  if(val[1].equals("shock"))addSkill(new SkillShock(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));//int skillDuration,int skillStartTime,byte originPlayerID
	  if(val[1].equals("shine"))addSkill(new SkillShine(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]),Integer.parseInt(val[5])));

  }
  public int getDamageBySkill(int skillID){
	  return 1;
  }

}
