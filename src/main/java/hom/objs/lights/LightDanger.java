/*
 * A small all-round red light: radius 200 puts the falloff zero at 150 px, so with intensity 120
 * only nearby blocks are tinted. It is not tangible.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightDanger extends Light {
	public LightDanger(Point pos) {
		super(pos);
		width = 18;
		height = 18;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		lightRadiusStatic = 200;		
		intensity = 120;
		lightColor = new Color(255, 54, 54, 255);		
	}
	
	@Override
	public DrawObj getDrawEvent() {		
		return new DrawObj(position.x, position.y, 918, getSkills());		
	}
	
	@Override
	public boolean isTangible() {
		return false;
	}
}
