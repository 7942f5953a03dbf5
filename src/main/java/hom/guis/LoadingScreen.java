package hom.guis;

import hom.GUI;
import hom.Global;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Full-screen loading picture with a progress bar, faded in and out by the loading thread. The
 * caller removes it when loading is done.
 */
public class LoadingScreen extends GUI {

	// 0 = fully black, so the first fade in does not flash
	public float transparency = 0f;
	public int max;
	public int progress;

	int imageIndex;
	boolean showProgressbar;

	/**
	 * breakButt is false at the only call site and has no button here.
	 */
	public LoadingScreen(String name, int imageIndex, int linesCount, boolean showProgressbar, boolean breakButt) {
		super(400, 300, name);
		this.imageIndex = imageIndex;
		max = linesCount;
		progress = 0;
		this.showProgressbar = showProgressbar;
	}

	public void addProgress(int add, Thread thread) {
		progress += add;
	}

	@Override
	public void paint(Graphics2D g2) {
		g2.setColor(Color.BLACK);
		g2.fillRect(0, 0, Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);

		//Load screen image
		BufferedImage screenImg = Textures.getTexture(imageIndex);
		if (screenImg != null) {
			box.width = screenImg.getWidth();
			box.height = screenImg.getHeight();
		}
		box.x = Global.RESOLUTION_WIDTH / 2 - box.width / 2;
		box.y = Global.RESOLUTION_HEIGHT / 2 - box.height / 2;
		if (screenImg != null) {
			g2.drawImage(screenImg, box.x, box.y, null);
		}

		if (showProgressbar && max > 0) {
			g2.setColor(Color.DARK_GRAY);
			g2.fillRect(box.x, box.y + box.height + 10, box.width, 10);
			g2.setColor(Color.LIGHT_GRAY);
			g2.fillRect(box.x, box.y + box.height + 10, box.width * Math.min(progress, max) / max, 10);
		}

		// Alpha is 1 - transparency: 0 is black, 1.0 draws no overlay.
		g2.setColor(new Color(0, 0, 0, 1 - transparency));
		g2.fillRect(0, 0, Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);

		super.paint(g2);
	}

	/**
	 * Blocks the caller for about duration ms with one 1ms sleep per step. transparency goes 0 -> 1
	 * (fade in) or 1 -> 0 (fadeOut).
	 */
	public void fade(int duration, boolean fadeOut, Thread thread) {
		for (int i = 0; i < duration; i++) {
			if (fadeOut) {
				transparency = 1.0f - ((float) i / duration);
			} else {
				transparency = ((float) i / duration);
			}
			try {
				Thread.sleep(1);
			} catch (InterruptedException ex) {
				Logger.getLogger(LoadingScreen.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
	}
}
