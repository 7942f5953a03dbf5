/*
 * Immortal, intangible 18 by 18 light with a tiny static radius of 20 and intensity 150, always
 * drawn with frame 1192.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Star extends Light{


	public Star(Point position) {
		super(position);
		this.width=18;
		this.height=18;
		this.maxEnergy=10;
		this.energy=maxEnergy;
		this.decay=0;
		immortal=true;
		this.lightRadiusStatic=20;
		this.intensity=150;
	}

	
	public DrawObj getDrawEvent() {
			return new DrawObj(position.x, position.y, 1192, getSkills());
	}

	
	public boolean isTangible() {
		return false;
	}


}
