/*
 * A rising particle that fades over 50 frames while its colour shifts between two tints, climbing
 * faster each frame. It reports itself as behind light.
 */
package hom.particles;

import hom.Images;

import java.awt.Color;
import java.awt.Graphics2D;

public class ParticleAntigravity extends Particle
{    
	static int maxDuration = 50;
 
    public ParticleAntigravity(int posX, int posY)
    {
        super(posX, posY);

        duration = maxDuration;
    }

    public static void setImages()
    {
        System.out.println("Setting ParticleAntigravity - not necessary fillRect draw is optimal...");
    }

    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused)
    {
        float ratio = ((float)duration / (float)maxDuration);
        Color c = Images.interpolateColor(new Color(128, 247, 188, 55), new Color(247, 176, 128, 55), ratio);
        // The tints' alpha of 55 is replaced; opacity follows 155*ratio, which is 155 at the start
        // and 77 halfway through.
        int opaq = (int)(155f * ratio);

        g2.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));
        g2.fillRect(posX-2-shiftX, posY-2-shiftY, 3, 3);

        if (paused) return;

        // The step grows by one each frame (0, 1, 2, ...), so after n frames the particle has
        // risen n(n-1)/2 pixels, 45 after ten.
        posY -= (maxDuration - duration);
        duration--;
    }

    @Override
    public boolean isBehindLight()
    {
        return true;
    }
}
