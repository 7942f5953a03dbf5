/*
 * Green fungus light with radius 80, so falloff ends at 60 px, at intensity 50. Its light settings
 * match LightFungiSmall; only the 7 px draw offset and draw value differ. Layer is -3.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightFungiMedium extends Light {
	public LightFungiMedium(Point pos) {
		super(pos);
		width = 18;
		height = 18;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		lightRadiusStatic = 80;
		intensity = 50;
		lightColor = Color.GREEN;
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y-7, 3212, getSkills());
	}

	@Override
	public boolean isTangible() {
		return false;
	}
	
	@Override
	public int getLayerDefault() {
		return -3;
	}
}
