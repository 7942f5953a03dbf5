/*
 * An all-round light that is never drawn, since getDrawEvent returns null. Radius 400 (falloff
 * ending at 300 px) and intensity 150 still light blocks in a bluish color.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightGame extends Light {
	public LightGame(Point pos) {
		super(pos);
		width = 18;
		height = 18;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
		lightRadiusStatic = 400;		
		intensity = 150;
		lightColor = new Color(141, 160, 255, 255);		
	}
	
	@Override
	public DrawObj getDrawEvent() {		
		return null;		
	}
	
	@Override
	public boolean isTangible() {
		return false;
	}
}
