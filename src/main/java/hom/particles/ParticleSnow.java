/*
 * Draws a white square snowflake that spins by a slowly drifting angle and fades as its life of
 * 100 frames runs out. Each paint with paused false also moves it one pixel down and one pixel
 * left or right at random, so a flake only moves on frames where it is painted.
 */
package hom.particles;

import hom.Trigonometry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class ParticleSnow extends Particle
{
    static int maxDuration = 100;
    int angle;
    int size = 6;

    public ParticleSnow(int posX, int posY)
    {
        super(posX, posY);
        duration = 100;
        angle = Trigonometry.randInt(1, 360);

    }

    public static void setImages()
    {
        System.out.println("Setting ParticleSnow - not necessary fillRect draw is optimal...");
    }

    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused)
    {
        AffineTransform old = g2.getTransform();

        // The rotation pivots on the flake's screen-space centre. The saved transform is restored
        // afterwards so that later drawing is not rotated.
        g2.rotate(Math.toRadians((angle + 360) % 360), posX - shiftX, posY - shiftY);

        // Alpha scales with the life that remains. For example, duration 50 of 100 gives an alpha
        // of 127.
        g2.setColor(new Color(255, 255, 255, (int)(255 * ((double)duration / maxDuration))));
        g2.fillRect(posX - size / 2 - shiftX, posY - size / 2 - shiftY, size, size);

        g2.setTransform(old);

        if(!paused)
        {
            angle += Trigonometry.randInt(-1, 1);
            // The angle may reach 360. The modulo in the rotate call maps 360 to 0 degrees.
            if(angle < 0) angle = 359;
            if(angle > 360) angle = 1;

            posY += 1;
            if(Trigonometry.randInt(0, 1) == 1)
                posX += 1;
            else
                posX -= 1;
            duration--;
        }
    }
}
