/*
 * Small 38 by 38 door with gravity off that starts in mode 1; mode 1 draws id 1408, and any other
 * mode draws 1409.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Ventilation extends Door {

	public Ventilation(Point pos) {
		super(pos);
		width=38;
		height=38;
		gravityOn=false;
		mode=1;
	}

	public DrawObj getDrawEvent(){
		if (mode==1) return new DrawObj(position.x,position.y,1408,getSkills());
		return new DrawObj(position.x,position.y,1409,getSkills());
	}
	
	
}
