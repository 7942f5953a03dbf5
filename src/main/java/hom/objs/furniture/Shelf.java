package hom.objs.furniture;

import hom.LAN.events.DrawObj;

import java.awt.Point;

/**
 * Tall immortal shelf built on Table, drawn 23 pixels above its position, with one draw id.
 */
public class Shelf extends Table {

	public Shelf(Point pos) {
		super(pos);
		width = 140;
		height = 118;
		this.maxEnergy = 250;
		this.energy = this.maxEnergy;
		this.immortal = true;
		this.decay = 0;
	}

	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y - 23, 4270,
				getSkills());
	}
}
