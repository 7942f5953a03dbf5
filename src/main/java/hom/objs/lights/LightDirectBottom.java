/*
 * Forces angle 270 and variance 35 on every lighting pass, so the cone spans 235 to 305 degrees
 * whatever the fields held; it produces no DrawObj.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class LightDirectBottom extends LightDirect {

	public LightDirectBottom(Point pos) {
		super(pos);

	}

	@Override
	public void setVisibleBlockArea() {
		this.angle = 270;
		this.variance = 35;
		super.setVisibleBlockArea();
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return null;
	}
}
