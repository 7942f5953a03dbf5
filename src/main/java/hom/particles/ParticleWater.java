/*
 * Paints a faint pale-blue streak whose length and fall speed both grow as its 50-frame life runs
 * down. It reports itself as drawn behind light.
 */
package hom.particles;

import java.awt.Color;
import java.awt.Graphics2D;

public class ParticleWater extends Particle
{
    static int maxDuration = 50;

    public ParticleWater(int posX, int posY)
    {
        super(posX, posY);
        duration = maxDuration;
    }

    public static void setImages()
    {
        System.out.println("Setting Particle - not necessary fillRect draw is optimal...");
    }

    @Override
    public boolean isBehindLight()
    {
        return true;
    }

    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused)
    {
        g2.setColor(new Color(194, 214, 255, 50));
        // The height is maxDuration - duration, so it is 0 on the first paint and 49 when duration
        // is 1.
        g2.fillRect(posX - shiftX - 2, posY - shiftY - 2, 4, maxDuration - duration);
        if(!paused)
        {
            // The fall step grows by one each frame (0, 1, 2, ...), so the streak speeds up.
            posY += maxDuration - duration;
            duration--;
        }
    }

}
