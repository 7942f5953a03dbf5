/*
 * Draws a small fire puff that grows and fades through 6 prebuilt circle sprites, blended between
 * yellow and red. The shared list is filled by setImages. Each unpaused paint advances one sprite,
 * chosen by how far duration has dropped below maxDuration. Indexes outside the list draw nothing.
 */
package hom.particles;

import hom.Images;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class ParticleFireball extends Particle {
    
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
    static int maxDuration =  50;

    public ParticleFireball(int posX, int posY) {
        // The constructor does not set duration, so the starting sprite depends on the value the
        // parent class gives it.
        super(posX, posY);        
    }
    
    public static void setImages() {
        images.clear();
        int size = 6;
        int i = 0;
        int count = 5;
        // i runs from 0 to count inclusive, so 6 sprites are made, sized 6, 9, 12, 15, 18 and 21
        // pixels.
        while(i<=count) {
            BufferedImage image = Images.createCompatibleImage(size, size);
            Graphics2D gImage = image.createGraphics();     
            // ratio falls from 1 to 0 across the sprites, so alpha goes 155, 124, 93, 62, 31 and
            // 0, and the largest is clear.
            float ratio = 1-(float)i/(float)count;
            Color c = Images.interpolateColor(new Color(255, 255, 0, 255), new Color(255, 0, 0, 255), ratio);
            int opaq = (int)(ratio*155);
            gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));
            gImage.fillOval(0, 0, size, size);
            i++;
            images.add(image);
            size+=3;
        }
        System.out.println("Setting ParticleFirebal ("+images.size()+")");                    
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {     
        // Example: at duration 48 the index is 2, a 12-pixel sprite with alpha 93. At duration 44
        // the index is 6, which is off the list, so nothing is drawn.
        if(maxDuration-duration<images.size()) {            
            BufferedImage bi = images.get(maxDuration-duration);
            g2.drawImage(bi, posX-bi.getWidth()/2-shiftX, (posY-shiftY)-bi.getHeight()/2, null);
        }
        if(paused==false) {
            duration--;
        }
    }   
    
    @Override
    public boolean isBehindLight() {
        return true;
    }   
}
