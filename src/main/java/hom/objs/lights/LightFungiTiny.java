/*
 * Smallest green fungus light: radius 60 puts the falloff zero at 45 px, at intensity 50. It is
 * drawn 3 px above position on layer -3 instead of Light's -4.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightFungiTiny extends Light {
	public LightFungiTiny(Point pos) {
		super(pos);
		width = 18;
		height = 18;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		lightRadiusStatic = 60;
		intensity = 50;
		lightColor = Color.GREEN;
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y-3, 3210, getSkills());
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
