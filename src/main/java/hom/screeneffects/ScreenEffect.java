/*
 * Base for full-screen effects. A subclass advances itself in run, draws its overlay in drawFront,
 * sets the package-visible finished flag when done, and reports its state through getEffectParams.
 * The base versions draw nothing and report an empty string.
 */
package hom.screeneffects;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ScreenEffect
{
    boolean finished = false;
    public String name;

    public ScreenEffect(String name)
    {
        this.name = name;
    }

    public void run(Graphics2D g2, Rectangle screen)
    {
    }

    public void drawFront(Graphics2D g2, Rectangle screen)
    {

    }

    public boolean isFinished()
    {
        return finished;
    }

    public String getEffectParams()
    {
        return "";
    }
}
