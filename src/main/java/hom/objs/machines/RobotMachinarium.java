/*
 * An immortal 98-tall machine that is semisolid, always offers a use hint and draws sprite 4040
 * four pixels above its position; otherwise it behaves as Machine.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class RobotMachinarium extends Machine{
	  public RobotMachinarium(Point pos){
		    super(pos);
		    width=38;height=98;
		    maxEnergy=500;
		    energy=maxEnergy;
		    decay=0;
		    immortal=true;
	  }
	  public DrawObj getDrawEvent(){
		  
			return new DrawObj(position.x,position.y-4,4040,getSkills());
		  
	  }
	  public boolean showUseHint(){return true;}
	  
	  public boolean isSemisolid(){
		  return true;
	  }

}
