/*
 * A Lift unchanged in size and behaviour, drawn with sprite 4020 in mode 0 and 4021 otherwise.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class LiftSmall extends Lift{
	public LiftSmall(Point pos){
		super(pos);
	}
	
	public DrawObj getDrawEvent(){
		if(mode==0)return new DrawObj(position.x,position.y-5,4020,getSkills());
		else return new DrawObj(position.x,position.y-5,4021,getSkills());
	}

	
}
