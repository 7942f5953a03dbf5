/*
 * Paints a dark brown 6-pixel chip that drops one pixel and wobbles one pixel sideways per
 * unpaused paint. It fades out over 50 frames and reports itself as drawn behind light.
 */
package hom.particles;

import hom.Trigonometry;

import java.awt.Color;
import java.awt.Graphics2D;

public class ParticleWoodChips extends Particle
{
    static int maxDuration = 50;

    public ParticleWoodChips(int posX, int posY)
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
        // Alpha starts at 150 and falls linearly. For example, duration 25 gives 75.
        g2.setColor(new Color(46, 34, 0, (int)(150 * ((double)duration / maxDuration))));
        // The offset of 3 centres the 6x6 square on posX and posY.
        g2.fillRect(posX - 3 - shiftX, posY - shiftY - 3, 6, 6);
        if(!paused)
        {
            posY += 1;
            if(Trigonometry.randInt(0, 1) == 1)
                posX += 1;
            else
                posX -= 1;
            duration--;
        }
    }

}
