/*
 * Chair built on Table, drawn at its exact position on layer 5 rather than Table's -1, and not
 * semisolid.
 */
package hom.objs.furniture;

import hom.LAN.events.DrawObj;
import hom.Trigonometry;

import java.awt.Point;

public class ChairOffice extends Table {

	public ChairOffice(Point pos) {
		super(pos);
		width = 54;
		height = 66;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
		// Mode is fixed once here; getDrawEvent treats 0 as one look and any other value as the
		// other, and each look has its own burnt id used after 60 burn steps.
		mode = (byte) Trigonometry.randInt(0, 1);
	}

	@Override
	public DrawObj getDrawEvent() {
		if (mode == 0) {
			int tex = 4255;
			if (timeOfBurning > 60) {
				tex = 4253;
			}
			return new DrawObj(position.x, position.y, tex,
					getSkills());
		} else {
			int tex = 4256;
			if (timeOfBurning > 60) {
				tex = 4254;
			}
			return new DrawObj(position.x, position.y, tex,
					getSkills());
		}
	}


	@Override
	public int getLayerDefault() {
		return 5;
	}

	@Override
	public boolean isSemisolid() {
		return false;
	}

}
