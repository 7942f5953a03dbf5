/*
 * A solid, unlit tile painted dark blue, with the same colour on the minimap, and sent with draw
 * type -4.
 */
package hom.blocks;

import hom.Block;
import hom.Ground;
import hom.LAN.events.DrawBlock;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class SolidNonVisible extends Block {
	
	public SolidNonVisible(Point pos) {
		super(pos);
	}

	public boolean isSolid() {
		return true;
	}

	public boolean isAlight() {
		return false;
	}

	public void paint(Graphics2D g2, Graphics2D gMask, int shiftX, int shiftY) {
		g2.setColor(new Color(0, 0, 100, 255));
		g2.fillRect(position.x - Ground.blockSize/2 - shiftX, position.y - Ground.blockSize/2 - shiftY, Ground.blockSize, Ground.blockSize);
		super.paint(g2, gMask, shiftX, shiftY);
	}

	public DrawBlock getDrawEvent() {
		// The event is built the same way as in the other block classes, so the draw type byte is
		// the only field set by the class itself.
		return new DrawBlock(position.x, position.y, getDrawType(),	getLight(), getLightColor());
	}

	public Color getMinimapColor() {
		return new Color(0, 0, 100, 255);
	}

	public byte getDrawType() {
		return -4;
	}
	
}
