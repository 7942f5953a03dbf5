/*
 * BaseDoor with the same frames and size, drawn 6 units up instead of 7.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class BaseDoor1 extends BaseDoor {

	public BaseDoor1(Point position) {
		super(position);
		width = 110;
		height = 140;
	}

	@Override
	public DrawObj getDrawEvent() {
		if (mode == 0) {
			return new DrawObj(position.x, position.y - 6, 1413, getSkills());
		} else {
			return new DrawObj(position.x, position.y - 6, 1414, getSkills());
		}
	}

}
