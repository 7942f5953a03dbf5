/*
 * Door that starts in mode 0, drawing id 1050 with no use hint; any other mode draws 1051 and
 * shows the hint.
 */
package hom.objs.doors;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class WallBreak extends Door {

	public WallBreak(Point pos) {
		super(pos);
		width=80;
		height=140;
		maxEnergy=1000/5;
		energy=maxEnergy;
		mode=0;
	}

	public DrawObj getDrawEvent(){
		if (mode==0) return new DrawObj(position.x,position.y-6,1050,null);
		return new DrawObj(position.x,position.y-6,1051,null);
	}
	public boolean showUseHint(){
		if (mode!=0) return true;
		return false;
	}
	
	
}
