package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Tall object built on Table with zero decay and a single draw id that ignores burn time, and it
 * is not semisolid.
 */
public class Lamp extends Table {
	public Lamp(Point pos) {
		super(pos);
		width = 42;
		height = 96;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 4259,
				getSkills());
	}

	public boolean isSemisolid() {
		return false;
	}
}
