/*
 * Door variant 38 by 38 that ignores gravity and draws sprite 1334 at its position.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class AirFilter extends Door{
	
	public AirFilter(Point p_pos){
		super(p_pos);
		
		width = 38;
		height = 38;
		
		gravityOn = false;
	}
	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x, position.y, 1334, getSkills());
	}
	
}
