package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Immortal operating table built on Table, the same size and draw id as OperationTable, with zero
 * decay.
 */
public class OperationTable2 extends Table {
	public OperationTable2(Point pos) {
		super(pos);
		width = 118;
		height = 38;
		maxEnergy = 250;
		energy = maxEnergy;
		decay = 0;
		immortal = true;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 4, 2071,
				getSkills());
	}
}
