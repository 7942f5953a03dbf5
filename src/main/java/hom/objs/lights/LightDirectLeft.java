/*
 * Re-sets angle 135 and variance 35 before each lighting pass, giving a cone strictly between 100
 * and 170 degrees. Its light color differs from LightDirect's.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Color;
import java.awt.Point;

public class LightDirectLeft extends LightDirect {

	public LightDirectLeft(Point pos) {
		super(pos);
		lightColor = new Color(214, 239, 255, 255);
	}

	@Override
	public void setVisibleBlockArea() {
		this.angle = 135;
		this.variance = 35;
		super.setVisibleBlockArea();
	}
	
	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 911, getSkills());
	}
}
