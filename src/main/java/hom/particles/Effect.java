/*
 * Empty base for effects; each subclass hides setImages with its own static version.
 */
package hom.particles;

import java.awt.Graphics2D;

public class Effect
{
    public static void setImages()
    {
    }
    public void paint(Graphics2D g2, int shiftX, int shiftY) {}
}
