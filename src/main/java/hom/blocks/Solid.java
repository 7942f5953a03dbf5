/*
 * A solid, unlit tile painted as a brown square, the same colour used on the minimap, before
 * Block's own painting runs on top of it.
 */
package hom.blocks;

import hom.Block;
import hom.Ground;
import hom.LAN.events.DrawBlock;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class Solid extends Block {
	
	public Solid(Point pos) {
		super(pos);
	}

	public boolean isSolid() {
		return true;
	}
	
	public boolean isAlight() {
		return false;
	}
	
	public void paint(Graphics2D g2, Graphics2D gMask, int shiftX, int shiftY) {
		g2.setColor(new Color(100, 50, 0, 255));
		g2.fillRect(position.x - Ground.blockSize/2 - shiftX, position.y - Ground.blockSize/2 - shiftY, Ground.blockSize, Ground.blockSize);
		super.paint(g2, gMask, shiftX, shiftY);
	}

	public DrawBlock getDrawEvent() {
		return new DrawBlock(position.x, position.y, getDrawType(), getLight(), getLightColor());
	}

	public Color getMinimapColor() {
		return new Color(100, 50, 0, 255);
	}

	public byte getDrawType() {
		// getDrawEvent sends this code, and each block class in this package returns a different
		// one: 0, -2, -1 or -4.
		return (byte)-2;
	}
	
}
