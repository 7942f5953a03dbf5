package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Wider immortal operating table built on Table, drawn 6 pixels up with one draw id regardless of
 * burn time.
 */
public class OperationTableFancy extends Table {
	public OperationTableFancy(Point pos) {
		super(pos);
		width = 158;
		height = 38;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 6, 2070,
				getSkills());
	}
}
