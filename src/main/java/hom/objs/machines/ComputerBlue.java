/*
 * Computer drawn with frame 4031 that runs a shine skill script on construction.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ComputerBlue extends Computer {

	public ComputerBlue(Point position) {
		super(position);
		// Differs from ComputerUbuntu's shine only in the last argument, 3 versus 1.
		applyScript("skill shine 120  -1 -1 3");
	}

	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 4, 4031, getSkills());
	}
}
