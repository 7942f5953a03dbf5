/*
 * Writes a three-frame 4x3 GIF into memory with ImageIO, the frames solid red, green and blue. It
 * then checks that GIFtoFrames reports the frame count and returns each frame with its size and
 * colour. Null or non-GIF input must give empty results.
 */
package hom;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import org.junit.jupiter.api.Test;

public class GIFtoFramesTest {

	@Test
	public void everyGifImageBecomesAFrame() throws Exception {
		Color[] colors = { Color.RED, Color.GREEN, Color.BLUE };
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
		try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
			writer.setOutput(out);
			// Without a write sequence each image would start a new file; prepareWriteSequence
			// puts all three frames into one GIF.
			writer.prepareWriteSequence(null);
			for (Color c : colors) {
				BufferedImage img = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = img.createGraphics();
				g.setColor(c);
				g.fillRect(0, 0, 4, 3);
				g.dispose();
				writer.writeToSequence(new IIOImage(img, null, null), null);
			}
			writer.endWriteSequence();
		}
		// The bytes are read only after the try block has closed the stream, so everything written
		// is in the array.
		byte[] gif = bytes.toByteArray();

		ArrayList<ImageFrame> frames = GIFtoFrames.convertGIFtoImageFrames(new ByteArrayInputStream(gif));
		// Each call gets a fresh stream, because reading consumes the one it is given.
		assertEquals(3, GIFtoFrames.getImageImageCountFromGIF(new ByteArrayInputStream(gif)));
		assertEquals(3, frames.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(4, frames.get(i).getImage().getWidth());
			// Pure red, green and blue survive the GIF palette exactly, so pixel (1, 1) can be
			// compared by exact RGB.
			assertEquals(colors[i].getRGB(), frames.get(i).getImage().getRGB(1, 1));
		}

		assertTrue(GIFtoFrames.convertGIFtoImageFrames(null).isEmpty());
		// Three arbitrary bytes are not a GIF and must count as zero frames.
		assertEquals(0, GIFtoFrames.getImageImageCountFromGIF(new ByteArrayInputStream(new byte[] { 1, 2, 3 })));
	}
}
