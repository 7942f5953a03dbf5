/*
 * Door sized 68 by 130 that draws sprite 1055 at its position, passing no skills.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class CaveEntrance extends Door{
	
	public CaveEntrance(Point p_pos){
		super(p_pos);
		width = 68;
		height = 130;
	}

	
	public DrawObj getDrawEvent(){
		return new DrawObj(position.x, position.y, 1055, null);
	}
	
}
