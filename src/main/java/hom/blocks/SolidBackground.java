/*
 * A tile that is both solid and lit, filled with a purple tone that is also its minimap colour;
 * apart from that and its draw type of -1, it behaves like the other blocks here.
 */
package hom.blocks;

import hom.Block;
import hom.Ground;
import hom.LAN.events.DrawBlock;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class SolidBackground extends Block {
	
	public SolidBackground(Point pos) {
		super(pos);
	}
	
	public boolean isSolid() {
		return true;
	}

	public boolean isAlight() {
		return true;
	}

	public void paint(Graphics2D g2, Graphics2D gMask, int shiftX, int shiftY) {
		g2.setColor(new Color(100, 50, 100, 255));
		g2.fillRect(position.x - Ground.blockSize/2 - shiftX, position.y - Ground.blockSize/2 - shiftY, Ground.blockSize, Ground.blockSize);
		// Block's paint runs after the fill, so anything it draws onto g2 or gMask lands on top of
		// the coloured square.
		super.paint(g2, gMask, shiftX, shiftY);
	}

	public DrawBlock getDrawEvent() {
		return new DrawBlock(position.x, position.y, getDrawType(), getLight(), getLightColor());
	}

	public Color getMinimapColor() {
		return new Color(100, 50, 100, 255);
	}

	public byte getDrawType() {
		return -1;
	}

}
