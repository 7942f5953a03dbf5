package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Wide object built on Table with zero decay and a single draw id, and it is not semisolid.
 */
public class Sofa extends Table {

	public Sofa(Point pos) {
		super(pos);
		width = 160;
		height = 60;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y, 4257,
				getSkills());
	}

	public boolean isSemisolid() {
		return false;
	}
}
