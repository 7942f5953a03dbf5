/*
 * Immortal, non-decaying, intangible 18 by 18 light with a static radius of 250 and intensity 150,
 * always drawn with frame 919.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class LightWallSmall extends Light{


	public LightWallSmall(Point position) {
		super(position);
		this.width=18;
		this.height=18;
		this.maxEnergy=10;
		this.energy=maxEnergy;
		this.decay=0;
		immortal=true;
		this.lightRadiusStatic=250;
		this.intensity=150;
	}

	
	public DrawObj getDrawEvent() {
			return new DrawObj(position.x, position.y, 919, getSkills());
	}

	
	public boolean isTangible() {
		return false;
	}


}
