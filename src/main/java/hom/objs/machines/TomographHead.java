/*
 * The head spawned by Tomograph: an immortal, invisible 58 by 119 machine that is solid and
 * tangible, sits on default layer -2 and draws sprite 4029 six pixels above its position.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class TomographHead extends Machine{
	  public TomographHead(Point pos){
		    super(pos);
		    width=58;height=119;
		    maxEnergy=2500;
		    energy=maxEnergy;
		    decay=0;//this Obj is immortal
		    script="";
		    immortal=true;
		    invisible=true;
	  }
	  
	  public DrawObj getDrawEvent(){
			return new DrawObj(position.x,position.y-6,4029,getSkills());
		  
	  }	  
	  public boolean isSolid(){
		  return true;
	  }
	  public boolean isTangible(){
		  return true;
	  }
	  public int getLayerDefault(){
		  return -2;
	  }
}
