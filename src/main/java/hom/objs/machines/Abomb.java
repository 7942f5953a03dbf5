/*
 * Large immortal 128 by 118 machine that others can stand on but not collide with, drawn on layer
 * -1.
 */
package hom.objs.machines;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class Abomb extends Machine {

	public Abomb(Point position) {
		super(position);
		width = 128;
		height = 118;
		maxEnergy = 2500;
		energy = maxEnergy;
		decay = 0;
		script = "";
		immortal = true;
	}

	@Override
	public DrawObj getDrawEvent() {
		// Drawn 20 units above its position.
		return new DrawObj(position.x, position.y - 20, 4012, getSkills());
	}

	@Override
	public boolean isSemisolid() {
		return true;
	}

	@Override
	public boolean isTangible() {
		return false;
	}

	public int getLayerDefault() {
		return -1;
	}
}
