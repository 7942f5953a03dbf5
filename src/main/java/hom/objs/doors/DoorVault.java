/*
 * Plain door whose only change is its draw event: id 1410, drawn 6 above its position.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class DoorVault extends Door {

	public DoorVault(Point pos) {
		super(pos);
	}

	public DrawObj getDrawEvent(){
		return new DrawObj(position.x,position.y-6,1410,getSkills());
	}
	
}
