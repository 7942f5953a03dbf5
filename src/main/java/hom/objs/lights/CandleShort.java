/*
 * An 18 px tall Candle, so its flame spawns 3+9 = 12 px above position; it is drawn 2 px higher
 * with Candle's draw value.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class CandleShort extends Candle {

	public CandleShort(Point pos) {
		super(pos);
		this.width = 18;
		this.height = 18;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y-2, 965, getSkills());
	}

}
