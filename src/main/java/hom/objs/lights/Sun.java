/*
 * Immortal, intangible 40 by 40 light with a static radius of 5000, by far the widest here, and
 * intensity 200, drawn with frame 1199.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Sun extends Light{


	public Sun(Point position) {
		super(position);
		this.width=40;
		this.height=40;
		this.maxEnergy=10;
		this.energy=maxEnergy;
		this.decay=0;
		immortal=true;
		this.lightRadiusStatic=5000;
		this.intensity=200;
	}

	
	public DrawObj getDrawEvent() {
			return new DrawObj(position.x, position.y, 1199, getSkills());
	}

	
	public boolean isTangible() {
		return false;
	}


}
