/*
 * Prebuilds 16 flame circles of 1 to 16 pixels, coloured between yellow and red and more
 * transparent as they grow. paint centres the circle chosen by a 0-to-1 state on a point, after
 * setImages has filled the list.
 */
package hom.particles;

import hom.Images;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class EffectFlame extends Effect
{
    static int maxDur = 15;
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();

    public static void setImages()
    {
        images.clear();

        int size = 0;

        for (int duration = 0; duration <= maxDur; duration++)
        {
            size += 1;
            
            BufferedImage image = Images.createCompatibleImage(size, size);
            Graphics2D gImage = image.createGraphics();

            // At duration 0 ratio is 1 and opaq is 255; at duration 15 both are 0.
            float ratio = 1.0f - (float)duration / (float)maxDur;
            Color c = Images.interpolateColor(new Color(255,255,0,255), new Color(255,0,0,255), ratio);
            int opaq = (int)(255f * ratio);

            gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));
            gImage.fillOval(0, 0, size, size);

            images.add(image);
        }
        System.out.println("Setting ParticleEffectFlame (" + images.size() + ")");
    }

    public static void paint(Graphics2D g2, int posX, int posY, float state)
    {
        // A higher state gives an earlier, smaller, more opaque frame: state 0.2 gives 15 - 3 =
        // 12, a 13-pixel circle.
        BufferedImage bi = images.get(maxDur - (int)(state * (float)maxDur));
        g2.drawImage(bi, posX - bi.getWidth()/2, posY - bi.getHeight()/2, null);
    }
}
