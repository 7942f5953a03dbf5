package hom;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.File;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.IntUnaryOperator;
import javax.imageio.ImageIO;

/**
 * Image helpers. Methods returning an image leave their input untouched; the void ones change
 * the given image in place.
 */
public class Images {

	/**
	 * Per channel, alpha too: c1 * ratio + c2 * (1 - ratio), so ratio 1 gives c1.
	 */
	public static Color interpolateColor(Color c1, Color c2, float ratio) {
		float r = Math.max(0f, Math.min(1f, ratio));
		return new Color(mix(c1.getRed(), c2.getRed(), r), mix(c1.getGreen(), c2.getGreen(), r),
				mix(c1.getBlue(), c2.getBlue(), r), mix(c1.getAlpha(), c2.getAlpha(), r));
	}

	private static int mix(int a, int b, float r) {
		return Math.round(a * r + b * (1 - r));
	}

	/**
	 * New fully transparent image in the screen format, at least 1x1.
	 */
	public static BufferedImage createCompatibleImage(int w, int h) {
		if (GraphicsEnvironment.isHeadless()) { // the standalone server may run without a display
			return new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_ARGB);
		}
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(Math.max(1, w), Math.max(1, h), Transparency.TRANSLUCENT);
	}

	/**
	 * Copy in the screen format; null gives null.
	 */
	public static BufferedImage toCompatibleImage(BufferedImage img) {
		if (img == null) {
			return null;
		}
		BufferedImage out = createCompatibleImage(img.getWidth(), img.getHeight());
		Graphics2D g = out.createGraphics();
		g.setComposite(AlphaComposite.Src);
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return out;
	}

	/**
	 * Independent copy of the same type and pixels.
	 */
	public static BufferedImage deepCopy(BufferedImage img) {
		ColorModel cm = img.getColorModel();
		return new BufferedImage(cm, img.copyData(img.getRaster().createCompatibleWritableRaster()), cm.isAlphaPremultiplied(), null);
	}

	private static BufferedImage eachPixel(BufferedImage img, IntUnaryOperator op) {
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, op.applyAsInt(img.getRGB(x, y)));
			}
		}
		return img;
	}

	public static BufferedImage replaceColor(BufferedImage img, Color from, Color to) {
		return eachPixel(toCompatibleImage(img), p -> p == from.getRGB() ? to.getRGB() : p);
	}

	/**
	 * Recolours visible pixels whose RGB is f1 or f2 to t1 or t2, keeping their alpha. Null gives null.
	 */
	public static BufferedImage replaceTwoColors(BufferedImage img, Color f1, Color t1, Color f2, Color t2) {
		if (img == null) {
			return null;
		}
		return eachPixel(toCompatibleImage(img), p -> {
			int rgb = p & 0xFFFFFF;
			if (p >>> 24 == 0) {
				return p;
			}
			if (rgb == (f1.getRGB() & 0xFFFFFF)) {
				return (p & 0xFF000000) | (t1.getRGB() & 0xFFFFFF);
			}
			if (rgb == (f2.getRGB() & 0xFFFFFF)) {
				return (p & 0xFF000000) | (t2.getRGB() & 0xFFFFFF);
			}
			return p;
		});
	}

	/**
	 * In place: every not fully transparent pixel becomes c, alpha included.
	 */
	public static void replaceNontransparentPixels(BufferedImage img, Color c) {
		eachPixel(img, p -> p >>> 24 == 0 ? p : c.getRGB());
	}

	/**
	 * In place: about a ratio share of the visible pixels, picked at random, become c.
	 */
	public static void disposePartOfImage(BufferedImage img, Color c, float ratio) {
		eachPixel(img, p -> p >>> 24 != 0 && ThreadLocalRandom.current().nextFloat() < ratio ? c.getRGB() : p);
	}

	/**
	 * New image with each pixel's alpha multiplied by a.
	 */
	public static BufferedImage getAdjustedAlphaOfBufferedImage(BufferedImage img, float a) {
		return eachPixel(toCompatibleImage(img), p -> (Math.min(255, Math.round((p >>> 24) * a)) << 24) | (p & 0xFFFFFF));
	}

	public static BufferedImage adjustAlphaOfBufferedImage(BufferedImage img, float a) {
		return getAdjustedAlphaOfBufferedImage(img, a);
	}

	/**
	 * New image tinted toward c: rgb = orig * f + c * (1 - f), alpha kept.
	 */
	public static BufferedImage overlayBufferedImageWithColor(BufferedImage img, Color c, float f) {
		return eachPixel(toCompatibleImage(img), p -> (p & 0xFF000000) | (interpolateColor(new Color(p), c, f).getRGB() & 0xFFFFFF));
	}

	private static BufferedImage flipped(BufferedImage img, boolean vertical) {
		int w = img.getWidth();
		int h = img.getHeight();
		BufferedImage out = createCompatibleImage(w, h);
		Graphics2D g = out.createGraphics();
		if (vertical) {
			g.drawImage(img, 0, h, w, 0, 0, 0, w, h, null);
		} else {
			g.drawImage(img, w, 0, 0, h, 0, 0, w, h, null);
		}
		g.dispose();
		return out;
	}

	public static BufferedImage createFlippedVertical(BufferedImage img) {
		return flipped(img, true);
	}

	public static BufferedImage createFlippedHorizontal(BufferedImage img) {
		return flipped(img, false);
	}

	public static BufferedImage resizeImage(BufferedImage img, int w, int h) {
		return createResizedCopy(img, w, h, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	}

	/**
	 * New image scaled to w x h with the given RenderingHints.VALUE_INTERPOLATION_* hint.
	 */
	public static BufferedImage createResizedCopy(BufferedImage img, int w, int h, Object interpolationHint) {
		BufferedImage out = createCompatibleImage(w, h);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolationHint);
		g.drawImage(img, 0, 0, w, h, null);
		g.dispose();
		return out;
	}

	public static BufferedImage doubleImage(BufferedImage img) {
		return createResizedCopy(img, img.getWidth() * 2, img.getHeight() * 2, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
	}

	/**
	 * New same-size image of cell x cell blocks, each in the colour of its centre pixel.
	 */
	public static BufferedImage pixelate(BufferedImage img, int cell) {
		int w = img.getWidth();
		int h = img.getHeight();
		BufferedImage out = createCompatibleImage(w, h);
		Graphics2D g = out.createGraphics();
		g.setComposite(AlphaComposite.Src);
		for (int y = 0; y < h; y += cell) {
			for (int x = 0; x < w; x += cell) {
				g.setColor(new Color(img.getRGB(Math.min(x + cell / 2, w - 1), Math.min(y + cell / 2, h - 1)), true));
				g.fillRect(x, y, cell, cell);
			}
		}
		g.dispose();
		return out;
	}

	/**
	 * New image with a 1 px outline of c on the transparent pixels next to visible ones.
	 */
	public static BufferedImage getImageWithBorder(BufferedImage img, Color c) {
		BufferedImage out = toCompatibleImage(img);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				if (!touchImagePixel(img, x, y) && (touchImagePixel(img, x - 1, y) || touchImagePixel(img, x + 1, y)
						|| touchImagePixel(img, x, y - 1) || touchImagePixel(img, x, y + 1))) {
					out.setRGB(x, y, c.getRGB());
				}
			}
		}
		return out;
	}

	/**
	 * In place: over is drawn on dst at 0,0.
	 */
	public static void overlayBufferedImages(BufferedImage dst, BufferedImage over) {
		Graphics2D g = dst.createGraphics();
		g.drawImage(over, 0, 0, null);
		g.dispose();
	}

	/**
	 * In place: over is drawn on dst at 0,0, only where dst is visible.
	 */
	public static void overlayBufferedImagesTransparentOnly(BufferedImage dst, BufferedImage over) {
		Graphics2D g = dst.createGraphics();
		g.setComposite(AlphaComposite.SrcAtop);
		g.drawImage(over, 0, 0, null);
		g.dispose();
	}

	/**
	 * True if x,y lies in the image on a not fully transparent pixel; false outside the image.
	 */
	public static boolean touchImagePixel(BufferedImage img, int x, int y) {
		return x >= 0 && y >= 0 && x < img.getWidth() && y < img.getHeight() && img.getRGB(x, y) >>> 24 != 0;
	}

	/**
	 * Number of fully transparent rows at the bottom.
	 */
	public static int getImageTransparentSpace(BufferedImage img) {
		int rows = 0;
		for (int y = img.getHeight() - 1; y >= 0; y--) {
			for (int x = 0; x < img.getWidth(); x++) {
				if (touchImagePixel(img, x, y)) {
					return rows;
				}
			}
			rows++;
		}
		return rows;
	}

	/**
	 * New image of the same size filled with c, transparent at the left and full c at the right.
	 */
	public static BufferedImage makeTransparentGradient(BufferedImage img, Color c) {
		BufferedImage out = createCompatibleImage(img.getWidth(), img.getHeight());
		Graphics2D g = out.createGraphics();
		g.setPaint(new GradientPaint(0, 0, new Color(c.getRed(), c.getGreen(), c.getBlue(), 0), img.getWidth(), 0, c));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.dispose();
		return out;
	}

	/**
	 * Copy with the switched-off colour channels set to 0.
	 */
	public static BufferedImage getChanel(BufferedImage img, boolean r, boolean g, boolean b) {
		int mask = 0xFF000000 | (r ? 0xFF0000 : 0) | (g ? 0xFF00 : 0) | (b ? 0xFF : 0);
		return eachPixel(toCompatibleImage(img), p -> p & mask);
	}

	/**
	 * In place box blur, horizontal then vertical.
	 */
	public static void fastblur(BufferedImage img, int radius) {
		int w = img.getWidth();
		int h = img.getHeight();
		int[] pix = img.getRGB(0, 0, w, h, null, 0, w);
		pix = blurRows(blurRows(pix, w, h, radius), h, w, radius);
		img.setRGB(0, 0, w, h, pix, 0, w);
	}

	// blurs each row and returns the result transposed, so two calls blur both directions
	private static int[] blurRows(int[] in, int w, int h, int r) {
		int[] out = new int[in.length];
		int n = 2 * r + 1;
		for (int y = 0; y < h; y++) {
			int[] s = new int[4];
			for (int i = -r; i <= r; i++) {
				add(s, in[y * w + Math.max(0, Math.min(w - 1, i))], 1);
			}
			for (int x = 0; x < w; x++) {
				out[x * h + y] = s[0] / n << 24 | s[1] / n << 16 | s[2] / n << 8 | s[3] / n;
				add(s, in[y * w + Math.min(w - 1, x + r + 1)], 1);
				add(s, in[y * w + Math.max(0, x - r)], -1);
			}
		}
		return out;
	}

	private static void add(int[] s, int p, int sign) {
		for (int i = 0; i < 4; i++) {
			s[i] += sign * ((p >>> (24 - 8 * i)) & 0xFF);
		}
	}

	/**
	 * Writes a PNG; errors (also a null image) are only printed.
	 */
	public static void saveImage(String path, BufferedImage img) {
		try {
			ImageIO.write(img, "png", new File(path));
		} catch (Exception e) {
			System.out.println("Image was not saved: " + e);
		}
	}

	/**
	 * The current frame as drawn by the screen.
	 */
	public static BufferedImage getScreenShot() {
		BufferedImage img = createCompatibleImage(Global.RESOLUTION_WIDTH, Global.RESOLUTION_HEIGHT);
		Graphics2D g = img.createGraphics();
		Global.SCREEN.paint(g);
		g.dispose();
		return img;
	}

	/**
	 * The whole rendered map: back and front textures of the scene.
	 */
	public static BufferedImage getScreenShotOfMap() {
		BufferedImage img = createCompatibleImage(Global.SCREEN.texturesBox.width, Global.SCREEN.texturesBox.height);
		Graphics2D g = img.createGraphics();
		g.drawImage(Global.SCREEN.sceneTextures.back, 0, 0, null);
		g.drawImage(Global.SCREEN.sceneTextures.front, 0, 0, null);
		g.dispose();
		return img;
	}
}
