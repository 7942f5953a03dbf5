package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Cabinet built on Table with gravity switched off, whose draw id moves through five stages as
 * burning goes on.
 */
public class LabCabinet60 extends Table {

	public LabCabinet60(Point pos) {
		super(pos);
		width = 58;
		height = 38;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
		this.gravityOn = false;
	}

	@Override
	public DrawObj getDrawEvent() {
		// Checks run in rising order so the last threshold passed wins, e.g. at timeOfBurning 45
		// both >20 and >40 match, giving 4072.
		int tex = 4052;
		if (timeOfBurning > 20) {
			tex = 4062;
		}
		if (timeOfBurning > 40) {
			tex = 4072;
		}
		if (timeOfBurning > 60) {
			tex = 4082;
		}
		if (timeOfBurning > 80) {
			tex = 4092;
		}
		return new DrawObj(position.x, position.y, tex,
				getSkills());
	}
}
