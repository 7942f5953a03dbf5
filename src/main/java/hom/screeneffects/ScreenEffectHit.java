/*
 * A dark red hit flash. Its duration counts up by one per run until it equals maxDuration, then
 * counts back down, and the effect finishes when it reaches 0 on the way down. drawFront paints
 * solid red above the threshold of 50 and fades proportionally below it.
 */
package hom.screeneffects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ScreenEffectHit extends ScreenEffect
{
    public int duration;
    public int maxDuration;
    float threshold = 50;
    boolean reverse;

    public ScreenEffectHit(String name, int duration, int maxDuration)
    {
        super(name);
        this.duration = duration;
        this.maxDuration = maxDuration;
        reverse = false;
    }

    @Override
    public void run(Graphics2D g2, Rectangle screen)
    {
        if(duration == maxDuration)
            reverse = true;

        if(!reverse)
            duration++;
        else
            duration--;

        // Reaching 0 while still counting up does not end the effect. Only reaching 0 on the way
        // down does.
        if(duration == 0 && reverse == true)
            finished = true;
    }

    @Override
    public void drawFront(Graphics2D g2, Rectangle screen)
    {
        if(duration > threshold)
            g2.setColor(new Color(128, 0, 0, 255));
        else g2.setColor(new Color(128, 0, 0, (int)(255 * (duration / threshold))));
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
