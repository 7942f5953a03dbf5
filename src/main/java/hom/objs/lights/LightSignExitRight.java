/*
 * Right-facing exit sign with the same light as LightSignExit: radius 150, falloff ending at 112
 * px, intensity 150. Its draw value also follows mode, so "switch" toggles both the lighting and
 * the drawn value.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightSignExitRight extends Light {
	public LightSignExitRight(Point pos) {
		super(pos);
		width = 38;
		height = 18;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		lightRadiusStatic = 150;
		intensity = 150;
		lightColor = new Color(226, 255, 221, 255);
	}
	
	@Override
	public DrawObj getDrawEvent() {
		if(mode == 0) {
		return new DrawObj(position.x, position.y, 924, getSkills());
		}
		return new DrawObj(position.x, position.y, 925, getSkills());
	}

	@Override
	public boolean isTangible() {
		return false;
	}
}
