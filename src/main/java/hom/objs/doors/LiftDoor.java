/*
 * Door that starts in mode 1, drawing id 1411 in mode 1 and 1412 otherwise; the use hint shows in
 * every mode except 0.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class LiftDoor extends Door {

	public LiftDoor(Point pos) {
		super(pos);
		width=98;
		height=138;
		maxEnergy=1000/5;
		energy=maxEnergy;
		mode=1;
	}

	public DrawObj getDrawEvent(){
		if (mode==1) return new DrawObj(position.x,position.y-8,1411,null);
		return new DrawObj(position.x,position.y-8,1412,null);
	}
	public boolean showUseHint(){
		if (mode==0) return false;
		return true;
	}
}
