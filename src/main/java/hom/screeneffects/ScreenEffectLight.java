/*
 * A coloured screen wash. run counts duration down and finishes once it is at 0, and drawFront
 * paints the chosen colour solid above 30 ticks and fading below that.
 */
package hom.screeneffects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ScreenEffectLight extends ScreenEffect
{
    public int duration;
    public int maxDuration;
    /**
     * Each channel must be between 0 and 255, or the Color constructor throws
     * IllegalArgumentException while drawing.
     */
    public int r, g, b;

    public ScreenEffectLight(String name, int duration, int maxDuration, int r, int g, int b)
    {
        super(name);
        this.duration = duration;
        this.maxDuration = maxDuration;
        this.r = r;
        this.g = g;
        this.b = b;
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
        if(duration > 30)
            g2.setColor(new Color(r, g, b, 255));
        else g2.setColor(new Color(r, g, b, (int)(255 * (duration / 30f))));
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
        // The colour is part of the parameters, so a rebuilt effect keeps the same tint.
        return "effect "+name+" "+duration+" "+maxDuration+" "+r+" "+g+" "+b+";";
    }
}
