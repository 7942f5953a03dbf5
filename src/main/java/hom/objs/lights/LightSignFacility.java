/*
 * Immortal, non-decaying, intangible 38 by 18 light with a static radius of 250 and intensity 150,
 * drawn with frame 928 while mode is 0 and 929 for any other mode.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class LightSignFacility extends Light{


	public LightSignFacility(Point position) {
		super(position);
		this.width=38;
		this.height=18;
		this.maxEnergy=10;
		this.energy=maxEnergy;
		this.decay=0;
		immortal=true;
		this.lightRadiusStatic=250;
		this.intensity=150;
	}

	
	public DrawObj getDrawEvent() {
		if(mode==0){
			return new DrawObj(position.x, position.y, 928, getSkills());
		}else{
			return new DrawObj(position.x, position.y, 929, getSkills());
		}
	}

	
	public boolean isTangible() {
		return false;
	}


}
