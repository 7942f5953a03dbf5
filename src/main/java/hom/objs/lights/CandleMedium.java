/*
 * A 28 px tall Candle, so its flame spawns 3+14 = 17 px above position; its draw event is lifted 2
 * px.
 */
package hom.objs.lights;

import hom.LAN.events.DrawObj;

import java.awt.Point;

public class CandleMedium extends Candle {

	public CandleMedium(Point pos) {
		super(pos);
		this.width = 18;
		this.height = 28;
	}

	@Override
	public DrawObj getDrawEvent() {
		return new DrawObj(position.x, position.y-2, 966, getSkills());
	}

}
