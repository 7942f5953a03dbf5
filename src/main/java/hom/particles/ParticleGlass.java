/*
 * Draws a faint pale-blue 6x6 square that drops with growing speed until it reaches maxY. No
 * sprites are cached; setImages only logs a message. duration counts down from 50 and also sets
 * the fall step.
 */
package hom.particles;

import java.awt.Color;
import java.awt.Graphics2D;

public class ParticleGlass extends Particle {
    
    static int maxDuration = 50;
    /**
     * Vertical limit in world coordinates; falling stops once posY is at or below it.
     */
    int maxY;

    public ParticleGlass(int posX, int posY, int maxY) {
        super(posX, posY);
        duration = 50;
        this.maxY = maxY;
    }
    
    public static void setImages() {        
        System.out.println("Setting ParticleGlass - not necessary fillRect draw is optimal...");                    
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {        
        // Alpha stays at 25 for the whole life; this particle does not fade.
        g2.setColor(new Color(194, 214, 255, 25));   
        g2.fillRect(posX-3-shiftX, (posY-shiftY)-3, 6, 6);
        if(paused==false) {     
            // falls faster the longer it lives, until it reaches maxY
            if(maxY>posY)
                posY+=(maxDuration-duration);
            duration--;
        }
    }           
    
    @Override
    public boolean isBehindLight() {
        return true;
    }
    
    
}
