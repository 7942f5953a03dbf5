/*
 * Immortal, intangible 18 by 18 light with a wide static radius of 300, intensity 200 and a custom
 * tint, always drawn with frame 930.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightSphere extends Light{


	public LightSphere(Point position) {
		super(position);
		this.width=18;
		this.height=18;
		this.maxEnergy=10;
		this.energy=maxEnergy;
		this.decay=0;
		immortal=true;
		this.lightRadiusStatic=300;
		this.intensity=200;
		// Alpha 255 makes the tint fully opaque.
		this.lightColor=new Color(206, 253, 237, 255);
	}

	
	public DrawObj getDrawEvent() {
			return new DrawObj(position.x, position.y, 930, getSkills());
	}

	
	public boolean isTangible() {
		return false;
	}


}
