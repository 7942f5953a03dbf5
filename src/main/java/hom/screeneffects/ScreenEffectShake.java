/*
 * Shakes the view by adding a random offset to the screen rectangle on each run. The largest
 * offset shrinks linearly from intensity toward 0 as duration counts down, and the effect finishes
 * once duration is 0.
 */
package hom.screeneffects;

import hom.Trigonometry;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ScreenEffectShake extends ScreenEffect
{
    public int intensity;
    public int duration;
    public int maxDuration;

    public ScreenEffectShake(String name, int intensity, int duration, int maxDuration)
    {
        super(name);
        this.intensity = intensity;
        this.duration = duration;
        this.maxDuration = maxDuration;
    }

    @Override
    public void run(Graphics2D g2, Rectangle screen)
    {
        if(duration > 0)
        {
            // For example, intensity 20 at duration 15 of 30 gives offsets drawn from 0 to 10.
            int i = (int)(intensity * ((float)duration / maxDuration));
            // The offsets are never negative, so the view only jumps right and down.
            screen.x += Trigonometry.randInt(0, i);
            screen.y += Trigonometry.randInt(0, i);
            duration--;
        }
        else finished = true;
    }

    @Override
    public boolean isFinished()
    {
        return finished;
    }

    @Override
    public String getEffectParams()
    {
        return "effect "+name+" "+intensity+" "+duration+" "+maxDuration+";";
    }
}
