/*
 * Decodes GIF animations with the ImageIO GIF reader and turns them into full-size ImageFrame
 * snapshots. The small helpers open the reader and read attributes from its metadata trees. The
 * conversion keeps one canvas the size of the logical screen for the whole animation: for each
 * image it first undoes the previous image as that image's disposal method asks, then draws the
 * new sub-image at its offset and stores a copy of the canvas. Because of this carried state,
 * frames have to be processed strictly in order from the first.
 */
package hom;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

/**
 * Reads GIF animations. Both methods close the stream.
 */
public class GIFtoFrames {

	private static ImageReader reader(ImageInputStream iis) {
		// next() throws NoSuchElementException when no GIF reader is installed; callers catch it
		// as a load failure.
		ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
		reader.setInput(iis);
		return reader;
	}

	private static IIOMetadataNode node(IIOMetadata meta, String format, String name) {
		// item(0) returns null when the tag is absent, which is why a missing
		// GraphicControlExtension is checked below.
		return (IIOMetadataNode) ((IIOMetadataNode) meta.getAsTree(format)).getElementsByTagName(name).item(0);
	}

	private static int attr(IIOMetadataNode node, String name) {
		return Integer.parseInt(node.getAttribute(name));
	}

	/**
	 * One full-size frame per GIF image, with the sub-images placed and the disposal methods
	 * applied. An empty list on a null stream or a decoding error.
	 */
	public static ArrayList<ImageFrame> convertGIFtoImageFrames(InputStream in) {
		ArrayList<ImageFrame> frames = new ArrayList<>();
		try (InputStream s = in; ImageInputStream iis = ImageIO.createImageInputStream(s)) {
			ImageReader reader = reader(iis);
			// Passing true makes the reader scan the whole stream so the real image count is
			// known.
			int count = reader.getNumImages(true);
			IIOMetadataNode screen = node(reader.getStreamMetadata(), "javax_imageio_gif_stream_1.0", "LogicalScreenDescriptor");
			// Sized from the logical screen rather than from the first image, because sub-images
			// can be smaller and offset.
			BufferedImage canvas = new BufferedImage(attr(screen, "logicalScreenWidth"), attr(screen, "logicalScreenHeight"), BufferedImage.TYPE_INT_ARGB);
			BufferedImage previous = null;
			String lastDisposal = "none";
			int lx = 0, ly = 0, lw = 0, lh = 0;
			for (int i = 0; i < count; i++) {
				BufferedImage img = reader.read(i);
				IIOMetadata meta = reader.getImageMetadata(i);
				IIOMetadataNode desc = node(meta, "javax_imageio_gif_image_1.0", "ImageDescriptor");
				IIOMetadataNode gce = node(meta, "javax_imageio_gif_image_1.0", "GraphicControlExtension");
				// Images without a control extension are treated as disposal "none" with a delay
				// of 0.
				String disposal = gce == null ? "none" : gce.getAttribute("disposalMethod");
				// Per the GIF standard this is in hundredths of a second, so 10 means 0.1 s.
				int delay = gce == null ? 0 : attr(gce, "delayTime");

				Graphics2D g = canvas.createGraphics();
				// the previous frame's disposal is applied before this frame is drawn
				if (lastDisposal.equals("restoreToBackgroundColor")) {
					g.setComposite(AlphaComposite.Clear);
					// Only the rectangle the previous image covered is cleared to transparent; the
					// rest of the canvas stays.
					g.fillRect(lx, ly, lw, lh);
				} else if (lastDisposal.equals("restoreToPrevious") && previous != null) {
					g.setComposite(AlphaComposite.Src);
					g.drawImage(previous, 0, 0, null);
				}
				if (disposal.equals("restoreToPrevious")) {
					// Taken after the previous disposal but before this image is drawn, so
					// restoring later brings back the canvas as it was under this image.
					previous = Images.deepCopy(canvas);
				}
				lx = attr(desc, "imageLeftPosition");
				ly = attr(desc, "imageTopPosition");
				lw = img.getWidth();
				lh = img.getHeight();
				g.setComposite(AlphaComposite.SrcOver);
				g.drawImage(img, lx, ly, null);
				g.dispose();
				lastDisposal = disposal;
				// Copied because the canvas keeps being drawn on by later iterations.
				frames.add(new ImageFrame(Images.deepCopy(canvas), delay, disposal));
			}
			reader.dispose();
		} catch (Exception e) {
			System.out.println("GIF was not loaded: " + e);
			// On any error the frames decoded so far are dropped, so callers get all frames or
			// none.
			frames.clear();
		}
		return frames;
	}

	/**
	 * Number of images in the GIF; 0 on a null stream or an error.
	 */
	public static int getImageImageCountFromGIF(InputStream in) {
		try (InputStream s = in; ImageInputStream iis = ImageIO.createImageInputStream(s)) {
			ImageReader reader = reader(iis);
			int count = reader.getNumImages(true);
			reader.dispose();
			return count;
		} catch (Exception e) {
			return 0;
		}
	}
}
