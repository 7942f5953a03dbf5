/*
 * Builds blue-tinted light discs from one texture, one disc per blockSize step of radius. paint
 * draws the disc for a given light radius, centred on a world point and shifted into screen space.
 * When smooth lighting is off, the discs are pixelated to block size and the light snaps to its
 * block centre. setImages reads the same flag, so changing it means rebuilding the images.
 */
package hom.particles;

import hom.Global;
import hom.Ground;
import hom.Images;
import hom.Textures;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class EffectLightBlue extends Effect
{
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
    static Color c = new Color(196, 255, 251, 255);

    public static void setImages()
    {
        images.clear();

        BufferedImage bi = Textures.getTexture(7000);
        Color c = new Color(196, 255, 251, 255);

        for (int i = 0; i <= 255; i++)
        {
            // Only multiples of blockSize are kept, so image k is built for i = k*blockSize and is
            // (k*blockSize+1)*2 pixels wide, just over twice that radius.
            if (i % Ground.blockSize == 0)
            {
                BufferedImage img = Images.createResizedCopy(bi, (i+1)*2, (i+1)*2, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                if (Global.SMOOTH_LIGHT == false)
                {
                    img = Images.pixelate(img, Ground.blockSize);
                }
                img = Images.getAdjustedAlphaOfBufferedImage(img, 0.3f);
                images.add(Images.overlayBufferedImageWithColor(img, c, 0.0f));
            }
        }
        System.out.println("Setting EffectLightBlue (" + images.size() + ")");
    }

    public static Color getColor()
    {
        return c;
    }

    public static void paint(Graphics2D g2, int posX, int posY, int shiftX, int shiftY, int lightRadius)
    {
        // A radius of 3.5 blocks truncates to index 3. Every radius of 12 blocks or more shares
        // image 12.
        int index = lightRadius / Ground.blockSize;
        if (index > 12) index = 12; //safety measure for large radii
        BufferedImage bi = images.get(index);

        if (Global.SMOOTH_LIGHT == false)
        {
            Point pos = Ground.positionToBlockCentre(new Point(posX, posY));
            g2.drawImage(bi, pos.x-shiftX-bi.getWidth()/2, pos.y-shiftY-bi.getHeight()/2, null);
        }
        else
        {
            g2.drawImage(bi, posX-shiftX-bi.getWidth()/2, posY-shiftY-bi.getHeight()/2, null);
        }
    }
}
