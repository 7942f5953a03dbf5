/*
 * Prebuilds 16 pale blue circles of 1 to 16 pixels, then paints the one picked by a 0-to-1 state,
 * centred on a point. Instead of fading to zero, their alpha is interpolated between 255 and 100.
 */
package hom.particles;

import hom.Images;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class EffectFreeze extends Effect
{
    static int maxDur = 15;
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();

    public static void setImages()
    {
        images.clear();

        int width = 0, height = 0;

        for (int duration = 0; duration <= maxDur; duration++)
        {
            width += 1;
            height += 1;
            
            BufferedImage image = Images.createCompatibleImage(width, height);
            Graphics2D gImage = image.createGraphics();

            float ratio = 1.0f - (float)duration / (float)maxDur;
            // The two colours differ only in alpha, so ratio changes transparency alone, and even
            // the largest circle stays partly visible.
            Color c = Images.interpolateColor(new Color(112, 125, 203, 255), new Color(112, 125, 203, 100), ratio);
            
            gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha()));
            gImage.fillOval(0, 0, width, height);

            images.add(image);
        }
        System.out.println("Setting ParticleEffectFreeze (" + images.size() + ")");
    }

    public static void paint(Graphics2D g2, int posX, int posY, float state)
    {
        // State 1 maps to index 0 and state 0 to index 15. Values outside that range fall outside
        // the list bounds.
        BufferedImage bi = images.get(maxDur - (int)(state * (float)maxDur));
        g2.drawImage(bi, posX - bi.getWidth()/2, posY - bi.getHeight()/2, null);
    }
}
