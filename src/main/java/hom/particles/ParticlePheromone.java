/*
 * Draws a tiny 3x3 square that drifts sideways one pixel per unpaused frame. It fades while
 * blending between a pale and a darker yellow. Its color is worked out from the remaining duration
 * on each paint; setImages only logs a message.
 */
package hom.particles;

import hom.Images;
import hom.Trigonometry;

import java.awt.Color;
import java.awt.Graphics2D;

public class ParticlePheromone extends Particle {
    
    static int maxDuration = 50;

    public ParticlePheromone(int posX, int posY) {
        super(posX, posY);
        duration = maxDuration;
    }  
    
    public static void setImages() {        
        System.out.println("Setting ParticlePheromone - not necessary fillRect draw is optimal...");                    
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {        
        // ratio runs from 1 at spawn down to 0, driving both the color mix and the fade.
        float ratio = (float)duration/(float)maxDuration;
        Color c = Images.interpolateColor(new Color(243, 255, 145, 55), new Color(180, 163, 70, 55), ratio);
        // Overrides the alpha of the blended color. For example, duration 10 gives ratio 0.2 and
        // alpha 31.
        int opaq = (int)(ratio*155);           
        g2.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));           
        g2.fillRect(posX-2-shiftX, posY-2-shiftY, 3, 3);
        if(paused==false) {
            if(Trigonometry.randInt(0, 1)==1)
                posX++;
            else
                posX--;            
            // Counts down only when not paused, so a paused pheromone keeps its color and place.
            duration--;
        }
    }   
    
    @Override
    public boolean isBehindLight() {
        return true;
    }
}
