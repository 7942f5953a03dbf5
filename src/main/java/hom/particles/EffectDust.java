/*
 * Prebuilds 16 dust circles that grow from 1 to 16 pixels while fading to transparent. paint draws
 * the circle that matches a 0-to-1 state, centred on a point. setImages must run before paint, or
 * the list is empty.
 */
package hom.particles;

import hom.Images;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class EffectDust extends Effect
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

            // ratio falls from 1 to 0 across the loop, so opaq is 255 for the 1-pixel circle and 0
            // for the 16-pixel one.
            float ratio = 1.0f - (float)duration / (float)maxDur;
            Color c = Images.interpolateColor(new Color(255,255,255,255), new Color(155,155,155,255), ratio);
            int opaq = (int)(255.0f * ratio);

            gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));
            gImage.fillOval(0, 0, width, height);

            images.add(image);
        }
        System.out.println("Setting ParticleEffectDust (" + images.size() + ")");
    }

    public static void paint(Graphics2D g2, int posX, int posY, float state)
    {
        // State 1 picks index 0 and state 0 picks index 15. For example, 0.5 gives 15 - 7 = 8, the
        // 9-pixel circle. A state outside 0 to 1 gives an index outside the list.
        BufferedImage bi = images.get(maxDur - (int)(state * (float)maxDur));
        g2.drawImage(bi, posX - bi.getWidth()/2, posY - bi.getHeight()/2, null);
    }
}
