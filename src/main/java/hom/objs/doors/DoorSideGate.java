/*
 * Tall side gate with the bars collider. It draws sprite 791 only while holding its collider and
 * not paralyzed, and sprite 792 in every other case, always twelve units up.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class DoorSideGate extends DoorSide {
	
	public DoorSideGate(Point p_pos){
		super(p_pos);
		
		width = 18;
		height = 178;
		
		maxEnergy = 2000;
		energy = maxEnergy;
		immortal = true;
		
		paralyzed = false;
		
		colliderClass = "ColliderDoorSideBars";
	}

	
	public DrawObj getDrawEvent(){
		if (skills.containsKey("hold") == true){
			if (paralyzed == true) return new DrawObj(position.x, position.y-12, 792, getSkills());
			return new DrawObj(position.x, position.y-12, 791, getSkills());
		}
			
		return new DrawObj(position.x, position.y-12, 792, getSkills());
	}
	
}
