/*
 * A non-solid, lit tile drawn as a yellow square and shown in yellow on the minimap; its draw
 * event carries the position, draw type 0 and Block's light values.
 */
package hom.blocks;

import hom.Block;
import hom.Ground;
import hom.LAN.events.DrawBlock;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class Background extends Block {
	
	public Background(Point pos) {
		super(pos);
	}
	
	public boolean isSolid() {
		return false;
	}

	public boolean isAlight() {
		return true;
	}

	public void paint(Graphics2D g2, Graphics2D gMask, int shiftX, int shiftY) {
		g2.setColor(Color.YELLOW);
		// The position is the tile's centre, so half a block is subtracted to reach the top-left
		// corner before the view shift is applied.
		g2.fillRect(position.x - Ground.blockSize/2 - shiftX, position.y - Ground.blockSize/2 - shiftY, Ground.blockSize, Ground.blockSize);
		super.paint(g2, gMask, shiftX, shiftY);
	}

	public DrawBlock getDrawEvent() {
		return new DrawBlock(position.x, position.y, getDrawType(), getLight(), getLightColor());
	}

	public Color getMinimapColor() {
		return Color.YELLOW;
	}

	public byte getDrawType() {
		return 0;
	}

}
