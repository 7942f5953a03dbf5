/*
 * Unit tests for three static helpers of Images that run on small in-memory colours and images,
 * with no window started. One checks colour interpolation at its ratio ends, one checks colour
 * replacement into a separate result image, and one checks pixel hit tests inside and outside the
 * image bounds.
 */
package hom;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

public class ImagesTest {

	@Test
	public void interpolateColorRatioOneGivesFirst() {
		Color c1 = new Color(0, 255, 0, 255);
		Color c2 = new Color(255, 0, 0, 0);
		assertEquals(c1, Images.interpolateColor(c1, c2, 1f));
		assertEquals(c2, Images.interpolateColor(c1, c2, 0f));
		// A ratio above one is expected to give the first colour, as ratio one does, and not to go
		// past it.
		assertEquals(c1, Images.interpolateColor(c1, c2, 2f));
	}

	@Test
	public void replaceColorLeavesInputUntouched() {
		BufferedImage img = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
		img.setRGB(0, 0, Color.MAGENTA.getRGB());
		img.setRGB(1, 0, Color.BLUE.getRGB());
		BufferedImage out = Images.replaceColor(img, Color.MAGENTA, Color.RED);
		assertEquals(Color.RED.getRGB(), out.getRGB(0, 0));
		assertEquals(Color.BLUE.getRGB(), out.getRGB(1, 0));
		// The source pixel must still be magenta, so replaceColor has to write its result into the
		// image it returns and not into img.
		assertEquals(Color.MAGENTA.getRGB(), img.getRGB(0, 0));
	}

	@Test
	public void touchImagePixelOutOfRangeIsFalse() {
		BufferedImage img = new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB);
		img.setRGB(1, 1, Color.WHITE.getRGB());
		assertTrue(Images.touchImagePixel(img, 1, 1));
		// A new TYPE_INT_ARGB pixel stays at zero, so only the pixel set to white counts as
		// touched; column -1 and row 3 lie outside the 3x3 image and must give false rather than
		// throw.
		assertFalse(Images.touchImagePixel(img, 0, 0));
		assertFalse(Images.touchImagePixel(img, -1, 1));
		assertFalse(Images.touchImagePixel(img, 1, 3));
	}
}
