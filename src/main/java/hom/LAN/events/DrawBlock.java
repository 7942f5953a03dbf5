/*
 * Holds one block's position, type byte, static light byte and packed RGB color, and paints its
 * lighting into a mask. paintLightInBlock converts the light level into a clearance with
 * getClearence and fills the block square with the block color scaled by the remaining brightness.
 * clearForLight instead erases that square.
 */
package hom.LAN.events;

import hom.Ground;
import hom.Trigonometry;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

public class DrawBlock extends EventDraw {
	private byte type;
	byte staticLight;
	int color;

	public DrawBlock(int posX, int posY, int blockType, int staticLight, int color) {
		super(posX, posY);
		type = (byte) blockType;
		this.staticLight = (byte) staticLight;
		this.color = color;
	}

	public void setType(int blockType) {
		type = (byte) blockType;
	}

	public void setLight(int stLight) {
		staticLight = (byte) stLight;
	}

	public byte getType() {
		return type;
	}

	public int getLight() {
		return Trigonometry.unsignedToBytes(staticLight);
	}

	/**
	 * Maps light to 1 - light/255, capped at 0.97 and floored at 0; light of 0 or less keeps 1.
	 * For example, light 51 gives 0.8, and light 5 gives 0.980, which is capped to 0.97.
	 */
	public float getClearence(int light) {
		// for light
		float clearence = 1f;
		if (light > 0) {
			float newClearence = 1f - (float) light / (float) 255;
			if (newClearence < clearence) {
				clearence = newClearence;
			}
			if (clearence > 0.97f) {
				clearence = 0.97f;
			}
		}
		if (clearence < 0) {
			clearence = 0;
		}
		return clearence;
	}

	public int paintLightInBlock(Graphics2D gMask, int shiftX, int shiftY) {
		int light = getLight();
		float clearence = getClearence(light);

		// Brightness c rises with light: light 51 gives clearance 0.8 and c = 255 - 204 = 51, so
		// color 0xFF8000 fills with (51, 25, 0).
		int c = 255 - (int) (clearence * 255);

		float r = (float) (color >> 16 & 0xff) / 255f;
		float g = (float) (color >> 8 & 0xff) / 255f;
		float b = (float) (color >> 0 & 0xff) / 255f;

		gMask.setColor(new Color((int) (c * r), (int) (c * g), (int) (c * b), 255));
		gMask.fillRect(posX - Ground.blockSizeHalf - shiftX, posY - Ground.blockSizeHalf - shiftY,
				Ground.blockSize, Ground.blockSize);

		return light;
	}

	public int getLightValue() {
		// Types -4, -1 and 0 report the stored light; -3, -2 and every other type report 0.
		switch (type) {
			case -4:
				return getLight();
			case -3:
				return 0;
			case -2:
				return 0;
			case -1:
				return getLight();
			case 0:
				return getLight();
			default:
				return 0;
		}
	}

	public void clearForLight(Graphics2D gMask, int shiftX, int shiftY) {
		// The CLEAR composite stays set on gMask afterwards, so callers must reset it before
		// painting normally again.
		gMask.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR));
		gMask.fillRect(posX - Ground.blockSizeHalf - shiftX, posY - Ground.blockSizeHalf - shiftY,
				Ground.blockSize, Ground.blockSize);
	}

	@Override
	public Point getPosition() {
		return new Point(posX, posY);
	}

}
