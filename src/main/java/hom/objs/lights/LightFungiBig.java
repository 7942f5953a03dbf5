/*
 * The largest green fungus light: radius 100 puts the falloff zero at 75 px, at intensity 50. It
 * is drawn 10 px above position, on layer -3 instead of Light's -4.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightFungiBig extends Light {
	public LightFungiBig(Point pos) {
		super(pos);
		width = 18;
		height = 18;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		lightRadiusStatic = 100;
		intensity = 50;
		lightColor = Color.GREEN;
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y-10, 3213, getSkills());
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
