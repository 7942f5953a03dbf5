/*
 * Standard door whose only change is drawing sprite 1425, six units up.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class DoorOrange extends Door {

	public DoorOrange(Point p_pos) {
		super(p_pos);
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x, position.y-6, 1425, getSkills());
	}	

}
