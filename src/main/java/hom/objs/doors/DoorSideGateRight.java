/*
 * Tall right-hand side gate with the bars collider. It draws sprite 793 only while holding its
 * collider and not paralyzed, and sprite 794 otherwise, always twelve units up.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class DoorSideGateRight extends DoorSide {
	
	public DoorSideGateRight(Point p_pos){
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
			if (paralyzed == true) return new DrawObj(position.x, position.y-12, 794, getSkills());
			return new DrawObj(position.x, position.y-12, 793, getSkills());
		}
			
		return new DrawObj(position.x, position.y-12, 794, getSkills());
	}
	
}
