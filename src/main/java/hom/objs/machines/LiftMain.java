/*
 * Lift behaviour with a 178-wide box and its own sprites for mode 0 and other modes; after
 * widening, the constructor re-applies Lift's energy, gravity and shine settings.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class LiftMain extends Lift{
	public LiftMain(Point pos){
		super(pos);
		width=178;height=198;
	    
	    maxEnergy=500;
	    energy=maxEnergy;
	    decay=0;
	    immortal=true;
	    gravityOn=false;
        applyScript("skill shine 160 -1 -1 0");
        paralyzed=true;
	}
	public DrawObj getDrawEvent(){
		if(mode==0)return new DrawObj(position.x,position.y-5,4018,getSkills());
		else return new DrawObj(position.x,position.y-5,4019,getSkills());
	}

}
