/*
 * An immortal 38 by 38 machine with an empty script that starts closed (mode 0, sprite 4035; any
 * other mode draws 4036). It always shows a use hint, is never semisolid, and accepts burn skills
 * as well as the Machine ones.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.skills.SkillBurn;

import java.awt.Point;

public class MicrowaveOwen extends Machine{
	  public MicrowaveOwen(Point pos){
		    super(pos);
		    width=38;height=38;
		    maxEnergy=500;
		    energy=maxEnergy;
		    decay=0;
		    script="";
		    immortal=true;
	        mode=0;//close
	  }
	  public DrawObj getDrawEvent(){
		    if(mode==0)return new DrawObj(position.x,position.y,4035,getSkills());
		    else return new DrawObj(position.x,position.y,4036,getSkills());
	  }
	  public boolean showUseHint(){return true;}
	  public boolean isSemisolid(){
		  return false;
	  }
	  
	  public void applySkill(String[] val){
		  super.applySkill(val);
		  if(val[1].equals("burn"))addSkill(new SkillBurn(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));//int skillDuration,int skillStartTime,byte originPlayerID
		  
	}	  

}
