/*
 * Computer drawn with frame 4030, the same frame Computer itself uses.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ComputerBlack extends Computer {

	public ComputerBlack(Point position) {
		super(position);
	}

	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 4, 4030, getSkills());
	}
}
