/*
 * Immortal, intangible 18 by 18 light that glows green with a static radius of 120 and intensity
 * 50, making it dimmer and smaller than most lights here.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightSlime extends Light{


	public LightSlime(Point position) {
		super(position);
		this.width=18;
		this.height=18;
		this.maxEnergy=10;
		this.energy=maxEnergy;
		this.decay=0;
		immortal=true;
		this.lightRadiusStatic=120;
		this.intensity=50;
		this.lightColor=Color.GREEN;
	}

	
	public DrawObj getDrawEvent() {
			// The draw point sits 4 units below the object's position.
			return new DrawObj(position.x, position.y+4, 2225, getSkills());
	}

	
	public boolean isTangible() {
		return false;
	}


}
