/*
 * Computer drawn with frame 4032 that applies a shine skill script once in its constructor.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class ComputerUbuntu extends Computer {

	public ComputerUbuntu(Point position) {
		super(position);
		applyScript("skill shine 120  -1 -1 1");
	}

	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 4, 4032, getSkills());
	}
}
