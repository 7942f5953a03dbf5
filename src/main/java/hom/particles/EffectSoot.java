/*
 * Prebuilds soot images at growing sizes from one texture, and paints the one for a given radius,
 * rotated by an angle about its own centre. Each size is resized from the previous result rather
 * than from the original texture.
 */
package hom.particles;

import hom.Ground;
import hom.Images;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class EffectSoot extends Effect
{
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();

    public static void setImages()
    {
        images.clear();

        BufferedImage bi = Textures.getTexture(7001);

        for (int i = 0; i <= 340; i++)
        {
            if (i % Ground.blockSize == 0)
            {
                // The sizes run blockSize, 2*blockSize and so on: each kept i gives i plus
                // blockSize, and the last i is the largest multiple of blockSize not above 340.
                bi = Images.createResizedCopy(bi,i+Ground.blockSize, i+Ground.blockSize, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                BufferedImage img = Images.pixelate(bi, 2);
                img = Images.getAdjustedAlphaOfBufferedImage(img, 0.3f);
                images.add(img);
            }
        }
        System.out.println("Setting EffectSoot (" + images.size() + ")");
    }

    public static Color getColor()
    {
        return Color.WHITE;
    }

    public static void paint(Graphics2D g2, int posX, int posY, int shiftX, int shiftY, int lightRadius, int angle)
    {
        // Radius is counted in whole blocks, and radii of 17 blocks or more share image 17.
        int index = lightRadius / Ground.blockSize;
        if (index > 17) index = 17; //safety measure for large radii
        BufferedImage bi = images.get(index);

        AffineTransform old = g2.getTransform(); //store old transform
        // The rotation pivots on the image's on-screen centre, so the image turns in place.
        // Restoring the saved transform afterwards keeps later drawing on g2 unrotated.
        g2.rotate(Math.toRadians(angle), posX-shiftX, posY-shiftY);

        g2.drawImage(bi, posX-shiftX-bi.getWidth()/2, posY-shiftY-bi.getHeight()/2, null);

        g2.setTransform(old); //Reset to original transform
    }
}
