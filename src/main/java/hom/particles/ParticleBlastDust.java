/*
 * A dust puff that expands and fades over its lifetime. setImages builds 11 circles from 2 to 52
 * pixels, with opacity falling from 255 to 0. Each unpaused paint moves on to the next circle.
 */
package hom.particles;

import hom.Images;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class ParticleBlastDust extends Particle
{
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
    static int maxDuration = 10;
 
    public ParticleBlastDust(int posX, int posY)
    {
        super(posX, posY);
        duration = maxDuration;
    }

    public static void setImages()
    {
        images.clear();

        int dur = maxDuration;
        int size = 2;

        while (dur >= 0)
        {
            BufferedImage image = Images.createCompatibleImage(size, size);
            Graphics2D gImage = image.createGraphics();

            // At dur 7 the opacity is (int)(255*0.7) = 178, on the 17-pixel circle.
            int opaq = (int)(255f * ((float)dur / (float)maxDuration));
            gImage.setColor(new Color(150, 150, 150, opaq));
            gImage.fillOval(0, 0, size, size);

            size += 5;

            images.add(image);
            dur--;
        }
        System.out.println("Setting ParticleBlastDust (" + images.size() + ")");
    }

    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused)
    {
        if (maxDuration - duration < images.size()) //paint if there is a picture available
        {
            // The frame index rises as duration falls: duration 7 gives index 3. Once duration
            // drops below 0, the index reaches 11 and the check above skips drawing.
            BufferedImage bi = images.get(maxDuration - duration); //max start frame (counts to zero, not to high value)
            g2.drawImage(bi, posX-bi.getWidth()/2-shiftX, posY-shiftY-bi.getHeight()/2, null);
        }

        if (paused) return;
        duration--;
    }

    @Override
    public boolean isBehindLight()
    {
        return true;
    }
}
