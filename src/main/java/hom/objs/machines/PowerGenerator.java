/*
 * A generator that flickers on its own. While mode is below 2, run() counts duration down, and
 * each time it reaches zero it flips between off (mode 0, lasting 10 to 32 ticks) and shining
 * (mode 1, a shine plus a shock lasting 6 to 12 ticks). A switch script line sets mode 2, which
 * stops the cycle and keeps the light off; a second switch resumes the cycle at mode 1.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.Obj;
import hom.Trigonometry;
import hom.skills.SkillModified;
import hom.skills.SkillShine;
import hom.skills.SkillShock;

import java.awt.Point;

public class PowerGenerator extends Obj{
	/**
	 * Ticks left in the current phase. It starts at 0 with mode 1, so the first run() turns the
	 * light off.
	 */
	int duration=0;
  public PowerGenerator(Point pos){
    super(pos);
    width=64;height=60;
    maxEnergy=100;
    energy=maxEnergy;
    decay=0;
    immortal=true;
    mode=1;
    
  }

  public void run(){
	  if(mode<2){
		  if(duration<=0){
			  if(mode!=0){
				  skills.remove("shine");
				  mode=0;//off
				  duration=Trigonometry.randInt(10, 32);
			  }else{
				  duration=Trigonometry.randInt(6, 12);
				  applyScript("skill shine 120  -1 -1 3");
				  // The shock's duration and start time both equal the shining time; for example,
				  // 8 ticks gives "skill shock 8 8 -1".
				  applyScript("skill shock "+duration+" "+duration+" -1");
				  mode=1;//shining
			  }
		  }else duration--;
	  }else {
		  skills.remove("shine");
		  duration=0;
	  }
	  super.run();
  }
  
  public String[] processScriptLine(String line){
	  String[] val=super.processScriptLine(line);
	  if(val!=null && val[0].equals("switch")){			  
		  if(mode<2)mode=2;//off
		  else mode=1;//on
		  return null;
	  }
	  else return val;
  }
  public boolean showUseHint(){return true;}
  
  public DrawObj getDrawEvent(){
	  // Only mode 0 and modes 2 and above use sprite 4008.
	  if(mode>=2)return new DrawObj(position.x,position.y+4,4008,getSkills());//broken
	  else if(mode!=0)return new DrawObj(position.x,position.y+4,4009,getSkills());//shining
	  else return new DrawObj(position.x,position.y+4,4008,getSkills());//off, on but decay
  }
  
  public int getLayerDefault(){return -2;}//under player
  public boolean isTangible(){return false;}
  
  public void applySkill(String[] val){
	  super.applySkill(val);
	  if(val[1].equals("modified"))addSkill(new SkillModified(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4]),Byte.parseByte(val[5])));//int skillDuration,int skillStartTime ,byte modifiedObjIDReference,byte modifyingObjIDReference
	  if(val[1].equals("shock"))addSkill(new SkillShock(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Byte.parseByte(val[4])));//int skillDuration,int skillStartTime,byte originPlayerID
	  if(val[1].equals("shine"))addSkill(new SkillShine(val[1],this,Integer.parseInt(val[2]),Integer.parseInt(val[3]),Integer.parseInt(val[4]),Integer.parseInt(val[5])));

  }  
}
