/*
 * Pre-renders a shared, shrinking series of translucent flame circles once in setImages. Each
 * particle then draws the circle that matches its remaining life while it rises one pixel per
 * unpaused paint, with random sideways jitter. setImages must run before any paint, because paint
 * indexes the static list directly.
 */
package hom.particles;

import hom.Images;
import hom.Trigonometry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class ParticleTorchFlame extends Particle
{
    static ArrayList<BufferedImage> images = new ArrayList<>();
    static int maxDuration = 50;

    public ParticleTorchFlame(int posX, int posY)
    {
        super(posX, posY);
        // Starting at 49 makes duration / 3 equal 16, which is the last index of the 17 images
        // that setImages builds.
        duration = maxDuration - 1;
    }

    public static void setImages()
    {
        images.clear();
        int size = maxDuration;
        // Only every third step stores an image, at i = 0, 3, ..., 48, which gives 17 images. Size
        // drops by one on every step, so image k is 50 - 3k pixels wide.
        for(int i = 0; i < maxDuration; i++)
        {
            if(i % 3 == 0)
            {
                BufferedImage image = Images.createCompatibleImage(size, size);
                Graphics2D gImage = image.createGraphics();
                // The ratio grows as the size shrinks. Size 50 gives 0, which means alpha 0 and a
                // yellow tint. Size 2 gives 0.96, which blends toward red and then toward
                // transparent black, with alpha 72.
                float ratio = 1f - (float)size / maxDuration;
                Color c = Images.interpolateColor(new Color(255, 255, 0, 255), new Color(255, 0, 0, 255), ratio);
                c = Images.interpolateColor(c, new Color(0, 0, 0, 0), ratio);
                int opaq = (int) (75 * ratio);
                gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));
                gImage.fillOval(0, 0, size, size);
                images.add(image);
            }
            size--;
        }
        System.out.println("Setting ParticleTorchFlame (" + images.size() + ")");
    }

    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused)
    {
        // A higher duration picks a smaller, more opaque circle. Duration 49 picks image 16 (2
        // px), and duration 0 picks image 0 (50 px, invisible), so the flame widens as it fades.
        BufferedImage bi = images.get(duration / 3);
        g2.drawImage(bi, posX - (bi.getWidth() / 2) - shiftX, posY - shiftY - (bi.getHeight() / 2), null);
        if(!paused)
        {
            posY -= 1;
            if(Trigonometry.randInt(0, 1) == 1)
                posX += 1;
            else
                posX -= 1;

            duration--;
        }
    }
}
