/*
 * Holds one animation frame as an image passed through Images.toCompatibleImage, plus an optional
 * disposal string that is null when the frame is built from an image alone.
 */
package hom;

import java.awt.image.BufferedImage;

/**
 * jedno snimek animace
 */
public class ImageFrame {
        private final BufferedImage image;
        private final String disposal;

        public ImageFrame(BufferedImage image, int delay, String disposal) {
            this.image = Images.toCompatibleImage(image);
            this.disposal = disposal;
        }
        
        public ImageFrame(BufferedImage image) {
            this.image = Images.toCompatibleImage(image);
            this.disposal = null;
        }

        public BufferedImage getImage() {
            return image;
        }

        public String getDisposal() {
            return disposal;
        }         
        
        /**
         * Frees the image's cached resources; the frame keeps its image reference.
         */
        public void flush() {
            image.flush();
        }
    }
