/*
 * Draws a 4x4 drop of a caller-chosen color that falls one pixel per unpaused frame. It wobbles
 * sideways and fades as duration runs down from 50. setImages only logs a message.
 */
package hom.particles;

import hom.Trigonometry;

import java.awt.Color;
import java.awt.Graphics2D;

public class ParticleLiquid extends Particle {
    
    int r, g, b;
    static int maxDuration = 50;

    /**
     * r, g and b go straight into java.awt.Color on every paint, so each must be within 0 to 255,
     * or that constructor throws.
     */
    public ParticleLiquid(int posX, int posY, int r, int g, int b) {
        super(posX, posY);
        duration = maxDuration;        
        this.r = r;
        this.g = g;
        this.b = b;
    }
    
    public static void setImages() {        
        System.out.println("Setting Particle - not necessary fillRect draw is optimal...");                    
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {        
        // Alpha is 155 times the fraction of life left. For example, duration 20 gives 155*0.4,
        // which is 62.
        g2.setColor(new Color(r, g, b, (int) (155.0*((double)duration/maxDuration) )));           
        // The square covers pos-2 to pos+1, so it is centered on the position.
        g2.fillRect(posX-2-shiftX, posY-shiftY-2, 4, 4);
        if(paused==false) {     
            posY++;
            if(Trigonometry.randInt(0, 1)==1)
                posX++;
            else
                posX--;
            duration--;
        }
    }   
    
    @Override
    public boolean isBehindLight() {
        return true;
    }
}
