/*
 * Base particle: a small dark square that falls one pixel per frame and drifts randomly left or
 * right while fading over 50 frames. paint both draws and, unless paused, advances the state, so
 * each call is one frame.
 */
package hom.particles;

import hom.Trigonometry;

import java.awt.Color;
import java.awt.Graphics2D;

public class Particle
{
    public int posX, posY;
    public int duration;

    public Particle(int posX, int posY)
    {
        this.posX = (short)posX;
        this.posY = (short)posY;
        duration = 50;
    }

    public static void setImages()
    {
        System.out.println("Setting Particle - not necessary fillRect draw is optimal...");
    }


    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused)
    {
        // Alpha is 255*duration/50, so duration 25 gives 127. It is valid only while duration
        // stays between 0 and 50.
        g2.setColor(new Color(60, 60, 60, (int)(255d * (duration/50d))));
        g2.fillRect(posX-2-shiftX, posY-shiftY-2, 4, 4);

        if (paused) return;

        posY += 1;

        if (Trigonometry.randInt(0, 1) == 1) posX += 1;
        else posX -= 1;

        duration--;
    }

    public boolean isBehindLight()
    {
        return false;
    }
}
