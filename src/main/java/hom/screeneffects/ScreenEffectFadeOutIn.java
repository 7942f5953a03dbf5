/*
 * Covers the screen with black whose opacity run computes into ratio and drawFront paints, so run
 * must come before drawFront in each frame. The ratio is 0 until the first run.
 */
package hom.screeneffects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ScreenEffectFadeOutIn extends ScreenEffect
{
    public boolean fadeout;
    public int duration;
    public int maxDuration;

    private float ratio;

    public ScreenEffectFadeOutIn(String name, int duration, int maxDuration, boolean fadeout)
    {
        super(name);
        this.fadeout = fadeout;
        this.duration = duration;
        this.maxDuration = maxDuration;
    }

    @Override
    public void drawFront(Graphics2D g2, Rectangle screen)
    {

        g2.setColor(new Color(0, 0, 0, (int)(255 * ratio)));
        g2.fillRect(0, 0, screen.width, screen.height);
    }

    @Override
    public void run(Graphics2D g2, Rectangle screen)
    {
        // When fading out, the ratio rises toward 1; for example, duration 30 of 60 gives 0.5.
        // When fading in, the same values give a ratio that falls toward 0.
        if(duration > 0)
        {
            if(fadeout)
                ratio = 1f - (float)duration / maxDuration;
            else
                ratio = ((float)duration / maxDuration);
            duration--;
        }
        else
        {
            // A fade-out holds full black and never sets finished. Only a fade-in ends itself.
            if(fadeout)
            {
                ratio = 1f;
            }
            else
            {
                ratio = 0;
                finished = true;
            }
        }
    }

    @Override
    public boolean isFinished()
    {
        return finished;
    }

    @Override
    public String getEffectParams()
    {
        // The parameters list the name, remaining duration, maximum and direction, separated by
        // spaces and closed with a semicolon.
        return "effect "+name+" "+duration+" "+maxDuration+" "+fadeout+";";
    }
}
