package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Table-sized lab table with five burn stages, each stage chosen by the last of the 20, 40, 60 and
 * 80 thresholds that timeOfBurning exceeds.
 */
public class LabTable120 extends Table {

	public LabTable120(Point pos) {
		super(pos);
		width = 118;
		height = 58;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
	}

	@Override
	public DrawObj getDrawEvent() {
		// At timeOfBurning 85 every check matches and the final value 4090 is used.
		int tex = 4050;
		if (timeOfBurning > 20) {
			tex = 4060;
		}
		if (timeOfBurning > 40) {
			tex = 4070;
		}
		if (timeOfBurning > 60) {
			tex = 4080;
		}
		if (timeOfBurning > 80) {
			tex = 4090;
		}
		return new DrawObj(position.x, position.y - 4, tex,
				getSkills());
	}
}
