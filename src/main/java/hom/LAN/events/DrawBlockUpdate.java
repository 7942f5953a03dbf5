/*
 * Carries a packed type/light value and a color for one position; it paints nothing and only
 * copies them into an existing DrawBlock through applyUpdate.
 */
package hom.LAN.events;

import java.awt.Graphics2D;
import java.awt.Point;

public class DrawBlockUpdate extends EventDraw {
	short value;
	int color;
	public DrawBlockUpdate(int posX, int posY, short value, int color) {
		super(posX, posY);
		this.value = value;
		this.color = color;
	}

	@Override
	public void paint(Graphics2D gBack, int shiftX, int shiftY) {
		// Do nothing here
	}

	public void applyUpdate(DrawBlock db) {
		if (db != null) {
			// The high byte is the type and the low byte the light: value 0xFC20 gives type 252,
			// stored as byte -4, and light 32. A null block is ignored.
			db.setType(value >> 8 & 0xff);
			db.setLight(value & 0xff);
			db.color = color;
		}
	}

	@Override
	public Point getPosition() {
		return new Point(posX, posY);
	}
}
