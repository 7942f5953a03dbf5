/*
 * A LightDirect keeping the inherited 55–125 degree window, with intensity 200 and radius 800
 * (falloff ends at 600 px). Its decay is 0, so die adds no diffuse skill, and it is tangible.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightBulp extends LightDirect {

	public LightBulp(Point pos) {
		super(pos);
		width = 28;
		height = 18;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		lightRadiusStatic = 800;
		intensity = 200;
		lightColor = new Color(244, 219, 132, 255);
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 900, getSkills());
	}	

	@Override
	public boolean isTangible() {
		return true;
	}	
	
}
