/*
 * A short-lived blast flash. setImages prebuilds 16 discs that grow in size and drop in opacity.
 * Each particle then shows one fixed disc, chosen by its intensity, for five frames.
 */
package hom.particles;

import hom.Ground;
import hom.Images;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class ParticleBlast extends Particle
{
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
    static int maxDuration = 15;
    private int intensity;
 
    public ParticleBlast(int posX, int posY, byte val)
    {
        super(posX, posY);

        duration = 5;

        // Capping intensity at 30 keeps intensity/2 at most 15, the last of the 16 images.
        if (val < 30) intensity = val;
        else intensity = 30;
    }

    public static void setImages()
    {
        images.clear();

        int dur = maxDuration;
        int size = Ground.blockSize;

        // dur counts from 15 down to 0 while size grows by blockSize each step. So index k has
        // size (k+1)*blockSize and opacity 155*(15-k)/15, which leaves the largest disc fully
        // transparent.
        while (dur >= 0)
        {
            BufferedImage image = Images.createCompatibleImage(size, size);
            Graphics2D gImage = image.createGraphics();

            float ratio = (float)dur/(float)maxDuration;
            int opaq = (int)(155f * ratio);

            Color c = Images.interpolateColor(new Color(255,255,255,255), new Color(255,104,7,255), ratio);

            gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));
            gImage.fillOval(0, 0, size, size);

            gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));
            // A half-size disc of the same colour is drawn over the centre, so the middle is
            // denser than the rim.
            gImage.fillOval(size/4, size/4, size/2, size/2);

            size += Ground.blockSize;
            images.add(image);
            dur--;
        }
        System.out.println("Setting ParticleBlast (" + images.size() + ")");
    }

    //intensity selects the image size
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused)
    {
        // Intensity 10 selects index 5, sized 6*blockSize with opacity (int)(155*10/15) = 103. The
        // image stays the same on every frame.
        BufferedImage bi = images.get(intensity/2);
        g2.drawImage(bi, posX-bi.getWidth()/2-shiftX, posY-shiftY-bi.getHeight()/2, null);
        
        if (paused) return;
        duration--;
    }

    @Override
    public boolean isBehindLight()
    {
        return true;
    }
}
