/*
 * Draws a small rising bubble outline that drifts sideways at random. setImages prebuilds a shared
 * list of 10 ring sprites of falling size and opacity. paint picks a sprite by the remaining
 * duration, so the bubble starts small and faint and ends at the largest, most opaque ring. The
 * list must be filled before the first paint.
 */
package hom.particles;

import hom.Images;
import hom.Trigonometry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class ParticleBubble extends Particle {
    
    static int maxDuration = 20;
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();

    public ParticleBubble(int posX, int posY, int maxY) {
        super(posX, posY);
        duration = maxDuration-1;
    }
    
    public static void setImages() {
        images.clear();
        // Only even i are kept, so 20 steps give 10 sprites, and sprite k comes from i=2k.
        for(int i=0; i<maxDuration; i++) {
            if(i%2==0) {
                int diff = maxDuration-i+20;
                // drawOval covers width+1 pixels, so the image is one pixel larger than the oval
                // to fit the whole outline. For example, i=0 gives diff 40, a 4-pixel oval in a
                // 5-pixel image.
                BufferedImage image = Images.createCompatibleImage(diff/10+1, diff/10+1);
                Graphics2D gImage = image.createGraphics();
                float ratio = 1-(float)i/(float)maxDuration;
                // Alpha runs from 255 at i=0 down to 25 at i=18.
                int opaq = (int)(ratio*255);            
                gImage.setColor(new Color(240, 240, 240, opaq));            
                gImage.drawOval(0, 0, diff/10, diff/10);       
                images.add(image);
            }
        }
        System.out.println("Setting ParticleBubble ("+images.size()+")");
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {
        // duration starts at 19, so the first index is 9, the last sprite; when duration reaches 0
        // the index is 0.
        BufferedImage bi = images.get(duration/2);
        g2.drawImage(bi, posX-bi.getWidth()/2-shiftX, (posY-shiftY)-bi.getHeight()/2, null);
        if(paused==false) {
            if(Trigonometry.randInt(0, 1)==1)
                posX++;
            else
                posX--;
            // Rises one pixel only on frames where duration is odd, so it moves up every other
            // frame.
            posY-=duration%2;
            duration--;
        }
    }      
}
