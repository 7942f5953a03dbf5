package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Immortal operating table built on Table with zero decay and one draw id that does not change
 * with burn time.
 */
public class OperationTable extends Table {
	public OperationTable(Point pos) {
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
