/*
 * Counts duration down by one on each run and finishes on the run after it reaches 0. Meanwhile
 * drawFront covers the screen with white that turns translucent over the last 30 ticks.
 */
package hom.screeneffects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ScreenEffectFlash extends ScreenEffect
{
    public int duration;
    public int maxDuration;

    public ScreenEffectFlash(String name, int duration, int maxDuration)
    {
        super(name);
        this.duration = duration;
        this.maxDuration = maxDuration;
    }

    @Override
    public void run(Graphics2D g2, Rectangle screen)
    {
        if(duration > 0)
        {
            duration--;
        }
        else finished = true;
    }

    @Override
    public void drawFront(Graphics2D g2, Rectangle screen)
    {
        // The white is solid above 30. At 15 the alpha is 127, and at 0 the white is invisible.
        if(duration > 30)
            g2.setColor(Color.WHITE);
        else g2.setColor(new Color(255, 255, 255, (int)(255 * (duration / 30f))));
        g2.fillRect(0, 0, screen.width, screen.height);
    }

    @Override
    public boolean isFinished()
    {
        return finished;
    }

    @Override
    public String getEffectParams()
    {
        return "effect "+name+" "+duration+" "+maxDuration+";";
    }
}
