/*
 * Standard door drawn with sprite 1400, the same sprite base Door uses.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class DoorLabWindowed extends Door {

	public DoorLabWindowed(Point p_pos) {
		super(p_pos);
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x, position.y-6, 1400, getSkills());
	}
	

}
