/*
 * Keeps Candle's 18×48 size, so its flame spawns 3+24 = 27 px above position; only the draw event,
 * lifted 2 px, differs.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class CandleLong extends Candle {

	public CandleLong(Point pos) {
		super(pos);
		this.width = 18;
		this.height = 48;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y-2, 967, getSkills());
	}

}
