package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Narrow, tall object built on Table with zero decay and a single draw id, and it is not
 * semisolid.
 */
public class Wc extends Table {
	public Wc(Point pos) {
		super(pos);
		width = 42;
		height = 100;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 4059,
				getSkills());
	}

	public boolean isSemisolid() {
		return false;
	}
}
