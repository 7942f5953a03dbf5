/*
 * Immortal, intangible 40 by 40 light with a large static radius of 500 and intensity 150, always
 * drawn with frame 1193.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Moon extends Light{


	public Moon(Point position) {
		super(position);
		this.width=40;
		this.height=40;
		this.maxEnergy=10;
		this.energy=maxEnergy;
		this.decay=0;
		immortal=true;
		this.lightRadiusStatic=500;
		this.intensity=150;
	}

	
	public DrawObj getDrawEvent() {
			return new DrawObj(position.x, position.y, 1193, getSkills());
	}

	
	public boolean isTangible() {
		return false;
	}


}
