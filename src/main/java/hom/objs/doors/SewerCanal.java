/*
 * Door of 122 by 122 with gravity off, drawn at its exact position with id 1161 and its skills.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class SewerCanal extends Door {

	public SewerCanal(Point pos) {
		super(pos);
		width=122;
		height=122;
		gravityOn=false;
	}

	public DrawObj getDrawEvent(){
		return new DrawObj(position.x,position.y,1161,getSkills());
	}

	
	
}
