/*
 * Matches LightCorridor in window (15 to 165 degrees), 600 px radius, intensity 60 and
 * tangibility; only the light color differs.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightCorridorUV extends LightDirect {

	public LightCorridorUV(Point pos) {
		super(pos);
		
		width = 28;
		height = 18;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		lightRadiusStatic = 600;
		intensity = 60;
		lightColor = new Color(106, 0, 255, 255);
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
