package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Square lab table built on Table, drawn 4 pixels up, that steps through five draw ids at burn
 * times 20, 40, 60 and 80.
 */
public class LabTable60 extends Table {
	public LabTable60(Point pos) {
		super(pos);
		width = 58;
		height = 58;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		int tex = 4051;
		if (timeOfBurning > 20) {
			tex = 4061;
		}
		if (timeOfBurning > 40) {
			tex = 4071;
		}
		if (timeOfBurning > 60) {
			tex = 4081;
		}
		if (timeOfBurning > 80) {
			tex = 4091;
		}
		return new DrawObj(position.x, position.y - 4, tex,
				getSkills());
	}
}
