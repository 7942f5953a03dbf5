/*
 * Narrows Light's circular raycast to a cone: setVisibleBlockArea casts only toward positions
 * whose Trigonometry.getAngle lies strictly between angle - variance and angle + variance. Three
 * branches cover a window that wraps below 0, one that lies inside 0–360, and one that wraps past
 * 360.
 */
package hom.objs.lights;

import hom.Ground;
import hom.LAN.events.DrawObj;
import hom.Trigonometry;

import java.awt.Color;
import java.awt.Point;

public class LightDirect extends Light {
	
	public int angle = 90;
	int variance = 35;
		
	public LightDirect(Point pos) {
		super(pos);
		width = 18;
		height = 18;
		maxEnergy  = 10;
		energy = maxEnergy;
		decay = 5;
		lightRadiusStatic = 800;		
		intensity = 120;
		lightColor = new Color(244, 219, 132, 255);
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y-12, 908, getSkills());
	}
	
	@Override
	public void setVisibleBlockArea() {
		if(lightRadiusStatic > 0) {
			int min = angle - variance;
			int max = angle + variance;

			int actAngle;
			
			for(Point p : Ground.getEllipseBlocksPositions(position, lightRadiusStatic, lightRadiusStatic)) {
				actAngle = Trigonometry.getAngle(position, p);	
				// E.g. angle 20, variance 35: min is -15, so angles above 345 or below 55 pass.
				if(min < 0) {
					if(actAngle > 360+min || actAngle < max) {
					raytraceThick(position, p);
					}
				} else if(max < 360) {
					if(actAngle > min && actAngle < max) {
						raytraceThick(position, p);
					}
				} else {
					// E.g. angle 340, variance 35: max is 375; angles above 180 must exceed 305,
					// and smaller ones are shifted by 360 and must end up under 375, i.e. below
					// 15.
					if(actAngle > 180) {
						if(actAngle > min && actAngle < max) {
							raytraceThick(position, p);
						}
					} else {
						if(actAngle+360 > min && actAngle+360 < max) {
							raytraceThick(position, p);
						}
					}
				}
			}
		}
	}
	
	@Override
	public boolean isTangible() {
		return false;
	}
}
