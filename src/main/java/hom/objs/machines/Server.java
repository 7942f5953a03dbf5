/*
 * An immortal 78 by 158 machine with 2500 energy and no script. It is semisolid but not tangible,
 * sits on default layer -3 and draws sprite 4011.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Server extends Machine{
	  public Server(Point pos){
		    super(pos);
		    width=78;height=158;
		    maxEnergy=2500;
		    energy=maxEnergy;
		    decay=0;
		    script="";
		    immortal=true;
	  }
	  public DrawObj getDrawEvent(){
			return new DrawObj(position.x,position.y-4,4011,getSkills());
		  
	  }	  
	  public boolean isSemisolid(){
		  return true;
	  }
	  public boolean isTangible(){
		  return false;
	  }
	  public int getLayerDefault(){
		  return -3;
	  }

}
