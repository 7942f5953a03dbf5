/*
 * A wide, dim directional light: angle 90 with variance 75 passes rays at angles strictly between
 * 15 and 165. It reaches 600 px, with falloff ending at 450, at intensity 60, and is tangible.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightCorridor extends LightDirect {

	public LightCorridor(Point pos) {
		super(pos);
		
		width = 28;
		height = 18;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		lightRadiusStatic = 600;
		intensity = 60;
		lightColor = new Color(203, 237, 239, 255);
		angle = 90;
		variance = 75;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 901, getSkills());
	}	

	@Override
	public boolean isTangible() {
		return true;
	}
	

}
