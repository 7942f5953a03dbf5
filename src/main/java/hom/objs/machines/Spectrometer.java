/*
 * An immortal 198 by 118 machine with an empty script, semisolid but not tangible, drawn as sprite
 * 4037 two pixels above its position.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Spectrometer extends Machine{
	  public Spectrometer(Point pos){
		    super(pos);
		    width=198;height=118;
		    maxEnergy=2500;
		    energy=maxEnergy;
		    decay=0;
		    script="";
		    immortal=true;
	  }
	  public DrawObj getDrawEvent(){
			return new DrawObj(position.x,position.y-2,4037,getSkills());
		  
	  }	  
	  public boolean isSemisolid(){
		  return true;
	  }
	  public boolean isTangible(){
		  return false;
	  }

}
