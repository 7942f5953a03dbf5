/*
 * Replays a left click at the stored point on Controls; coordinates are narrowed to short, so
 * 40000 becomes -25536.
 */
package hom.LAN.events;

import hom.Controls;

import java.awt.Point;

public class CmdMouseClickLeft extends CommandEvent {
	short posX;
	short posY;

	public CmdMouseClickLeft(Point pos) {
		posX = (short) pos.x;
		posY = (short) pos.y;
	}

	@Override
	public void apply(Controls pc) {
		pc.mouseClickLeft(new Point(posX, posY));
	}

}
