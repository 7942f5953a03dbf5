package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Lab table built on Table that keeps one draw id until burn time passes 60, then uses the same
 * burnt id as Table.
 */
public class LabTablePC extends Table {
	public LabTablePC(Point pos) {
		super(pos);
		width = 118;
		height = 58;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		int tex = 4053;
		if (timeOfBurning > 60) {
			tex = 4362;
		}
		return new DrawObj(position.x, position.y - 4, tex,
				getSkills());
	}
}
