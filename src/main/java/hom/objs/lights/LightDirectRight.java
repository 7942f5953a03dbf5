/*
 * Re-sets angle 45 and variance 35 before each lighting pass, giving a cone strictly between 10
 * and 80 degrees. It uses the same color as LightDirectLeft.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightDirectRight extends LightDirect {

	public LightDirectRight(Point pos) {
		super(pos);
		lightColor = new Color(214, 239, 255, 255);
	}

	@Override
	public void setVisibleBlockArea() {
		this.angle = 45;
		this.variance = 35;
		super.setVisibleBlockArea();
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 912, getSkills());
	}
}
