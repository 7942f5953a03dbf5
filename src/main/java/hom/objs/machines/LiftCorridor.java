/*
 * A non-tangible corridor door that toggles between closed (mode 0) and open (mode 1) each time a
 * switch script line reaches it. Opening adds a shine skill and closing removes it. The door can
 * be used, with its own sound, and shows a use hint only while open.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;
import hom.Player;
import hom.Sounds;

import java.awt.Point;

public class LiftCorridor extends Machine{
	public LiftCorridor(Point pos){
		super(pos);
	    width=110;height=140;
	    immortal=true;
	    mode=0;//close
	}
	public DrawObj getDrawEvent(){
		if(mode==0)return new DrawObj(position.x,position.y,4022,getSkills());
		else return new DrawObj(position.x,position.y,4023,getSkills());
	}
	
	  public boolean use(){
		  if(mode==1){
			  Player.setSoundEffect(position,600,id,Sounds.LIFT_MOVING,true);
			  return super.use();
		  }else{
			  return false;
		  }
	  }
	  public String[] processScriptLine(String line){
		  String[] val=super.processScriptLine(line);
		  // A switch line is consumed here, so null is returned instead of the parsed tokens.
		  if(val!=null && val[0].equals("switch")){
			  liftSwitch();
			  return null;
		  }else return val;
	  }
	  public void liftSwitch(){
		  Player.setSoundEffect(position,600, id,Sounds.LIFT_DOOR,true);
		  if(mode==0){
			  applyScript("skill shine 180 -1 -1 0");
			  mode=1;//open
		  }else {
			  skills.remove("shine");
			  mode=0;//close
		  }
	  }
	  public boolean showUseHint(){
		  if(mode==1) return true;
		  else return false;
	  }
	  public boolean isTangible(){
		  return false;
	  }
	public Integer getLayer(){
		return -3;
	}
}
