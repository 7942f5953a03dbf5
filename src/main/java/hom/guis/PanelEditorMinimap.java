/*
 * Keeps a scaled picture of the world's ground in the map image and lets a click on it move the
 * editor view. During paint, drawMap rebuilds every pixel whenever the global UPDATEMINIMAP flag
 * is set. updateMapPixel repaints only the pixels under one block. Both first recompute the zoom,
 * then sample blocks through fillMapPixel and drawMapPixel. Clicks and getPosInMinimap convert
 * between panel and world coordinates with that same zoom, measured from the origin of the
 * ground's bigBox.
 */
package hom.guis;

import hom.Block;
import hom.Button;
import hom.GUI;
import hom.Global;
import hom.Ground;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class PanelEditorMinimap extends GUI {
	BufferedImage[] featureIcons;
	float zoom = 1;
	float aspectRatio = 1;
	Color pixelCol = Color.BLACK;
	public BufferedImage map;
	boolean hideMinimap = false;

	public PanelEditorMinimap(String name) {
		super(200, 200, name);

		map = new BufferedImage(this.box.width, this.box.height,
				BufferedImage.TYPE_INT_ARGB);
	}

	/**
	 * This is the inverse of getPosInMinimap. A click at panel offset 10,20 with zoom 4 centres
	 * the editor at the bigBox origin plus 40,80. It always returns null.
	 */
	public Button clickOnGUIbutton(Point p, boolean leftClick) {
		int x = Global.WORLD.ground.bigBox.x
				+ Math.round((p.x - this.box.x) * this.zoom);
		int y = Global.WORLD.ground.bigBox.y
				+ Math.round((p.y - this.box.y) * this.zoom);

		Global.SCREEN.editorScreenCentre.x = x;
		Global.SCREEN.editorScreenCentre.y = y;

		return null;
	}

	@Override
	public void paint(Graphics2D g2) {
		// The flag is cleared after one full redraw, so the next rebuild waits until something
		// sets it again.
		if (Global.UPDATEMINIMAP) {
			drawMap();
			Global.UPDATEMINIMAP = false;
		}

		if (!hideMinimap) {
			this.box.x = Global.RESOLUTION_WIDTH - (this.box.width + 1) - 30;
			this.box.y = 30;
			g2.setColor(Color.BLACK);
			g2.fillRect(this.box.x, this.box.y, this.box.width, this.box.height);
			g2.setColor(Color.LIGHT_GRAY);
			g2.drawRect(this.box.x, this.box.y, this.box.width, this.box.height);
			g2.drawImage(map, this.box.x + 1, this.box.y + 1, this.box.width,
					this.box.height, null);

			super.paint(g2);
		}
	}

	public Point getPosInMinimap(Point pos) {
		int x = Math.round((pos.x - Global.WORLD.ground.bigBox.x) / this.zoom);
		int y = Math.round((pos.y - Global.WORLD.ground.bigBox.y) / this.zoom);

		return new Point(x + this.box.x, y + this.box.y);
	}

	/**
	 * With a 4000 by 2000 world on the 200 by 200 panel, zoom is max(20, 10) = 20, so the width
	 * fits exactly and the height fills only 100 rows.
	 */
	private void updateSize() {
		// world units per minimap pixel, chosen so the whole world fits
		this.zoom = Math.max((float) (Global.WORLD.ground.bigBox.width)
				/ this.box.width, (float) (Global.WORLD.ground.bigBox.height)
				/ this.box.height);
		this.aspectRatio = (float) (Global.WORLD.ground.bigBox.width)
				/ Global.WORLD.ground.bigBox.height;
	}

	private void drawMap() {
		updateSize();
		if (Global.WORLD.ground.bigBox.width > 0
				&& Global.WORLD.ground.bigBox.height > 0) {
			for (int x = 0; x < this.box.width - 1; x++) {
				for (int y = 0; y < this.box.height - 1; y++) {
					fillMapPixel(x, y);
				}
			}
		}
	}

	private void fillMapPixel(int x, int y) {

		// This check keeps writes inside the image, since updateMapPixel can pass offsets past the
		// edge for blocks near the border.
		if (x > -1 && y > -1 && x < this.box.width - 1 && y < this.box.height - 1) {
			Point blPos = new Point(Global.WORLD.ground.bigBox.x
					- Ground.blockSizeHalf + (int) (x * this.zoom),
					Global.WORLD.ground.bigBox.y - Ground.blockSizeHalf + (int) (y * this.zoom));
			Block sb = Global.WORLD.ground.getBlockByPos(blPos);

			drawMapPixel(sb, x, y);
		}
	}

	public void updateMapPixel(Block sb) {
		updateSize();

		if (Global.WORLD.ground.bigBox.width > 0
				&& Global.WORLD.ground.bigBox.height > 0) {
			int x1 = Math.round((sb.position.x - Global.WORLD.ground.bigBox.x) / this.zoom);
			int y1 = Math.round((sb.position.y - Global.WORLD.ground.bigBox.y) / this.zoom);
			// This is a block's size in pixels. The loops take one extra step per axis so rounding
			// leaves no gap: a 32-unit block at zoom 20 rounds to 2 and covers 3 by 3 pixels.
			int x2 = Math.round(Ground.blockSize / this.zoom);
			int y2 = Math.round(Ground.blockSize / this.zoom);

			for (int x = 0; x < x2 + 1; x++) {
				for (int y = 0; y < y2 + 1; y++) {
					fillMapPixel(x1 + x, y1 + y);
				}
			}
		}
	}

	private void drawMapPixel(Block sb, int x, int y) {
		if (sb == null) {
			pixelCol = Color.BLACK;
		} else {
			pixelCol = sb.getMinimapColor();
		}
		map.setRGB(x, y, pixelCol.getRGB());
	}
}
