/*
 * Side door using the bars collider, 52 by 98 at construction. While holding its collider it draws
 * sprite 1452 shifted 22 left when paralyzed, or 1453 otherwise. Before the hold exists it draws
 * 1442, five units lower.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class DoorSideCellarLeft extends DoorSide {
	
	public DoorSideCellarLeft(Point p_pos){
		super(p_pos);
		
		width = 52;
		height = 98;
		
		maxEnergy = 2000;
		energy = maxEnergy;
		immortal = true;
		
		paralyzed = false;
		
		colliderClass = "ColliderDoorSideBars";
	}

	
	public DrawObj getDrawEvent(){
		if (skills.containsKey("hold") == true){
			if (paralyzed == true) return new DrawObj(position.x-22, position.y, 1452, getSkills());
			return new DrawObj(position.x, position.y, 1453, getSkills());
		}
			
		return new DrawObj(position.x, position.y+5, 1442, getSkills());
	}
	
}
