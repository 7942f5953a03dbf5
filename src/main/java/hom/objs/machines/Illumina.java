/*
 * A non-tangible 58 by 48 machine that starts with a shine skill, draws sprite 4041, and accepts
 * burn skills on top of whatever Machine.applySkill already handles.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.skills.SkillBurn;

import java.awt.Point;

public class Illumina extends Machine{
	  public Illumina(Point pos){
	    super(pos);
	    width=58;height=48;
        applyScript("skill shine 80 -1 -1 3");
	  }

	  public DrawObj getDrawEvent(){
		  return new DrawObj(position.x,position.y,4041,getSkills());
	  }
	  
	  public void applySkill(String[] val){
		  super.applySkill(val); 
		  if(val[1].equals("burn"))addSkill(new SkillBurn(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));//int skillDuration,int skillStartTime,byte originPlayerID
	  }	  
		 
	  public boolean isTangible(){
		  return false;
	  }
}
