/*
 * Builds untinted light discs from one texture, one disc per blockSize step of radius, and paints
 * the disc for a light radius centred on a world point in screen space. When smooth lighting is
 * off, the discs are pixelated to block size and the light is drawn at its block centre. The same
 * flag is read when building and when painting.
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

//generated effects of light objects
public class EffectLightSimple extends Effect
{
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();

    public static void setImages()
    {
        images.clear();

        BufferedImage bi = Textures.getTexture(7000);

        for (int i = 0; i <= 255; i++)
        {
            if (i % Ground.blockSize == 0)
            {
                // Because only multiples of blockSize pass, image k belongs to radius k*blockSize
                // and is (k*blockSize+1)*2 pixels wide.
                BufferedImage img = Images.createResizedCopy(bi, (i+1)*2, (i+1)*2, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                if (Global.SMOOTH_LIGHT == false)
                {
                    img = Images.pixelate(img, Ground.blockSize);
                }
                img = Images.getAdjustedAlphaOfBufferedImage(img, 0.3f);
                images.add(img);
            }
        }
        System.out.println("Setting EffectLight (" + images.size() + ")");
    }

    public static Color getColor()
    {
        return Color.WHITE;
    }

    public static void paint(Graphics2D g2, int posX, int posY, int shiftX, int shiftY, int lightRadius)
    {
        // Truncating to whole blocks maps 4.5 blocks to image 4. Any radius of 12 blocks or more
        // reuses image 12.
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
