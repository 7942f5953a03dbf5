/*
 * Plays a growing, fading yellow-tinted ring from a shared list of 11 prebuilt circle sprites.
 * setImages must have run before any particle paints. Every unpaused paint moves one sprite on,
 * from a 2-pixel opaque dot to a 152-pixel clear disc. After the last sprite it draws nothing,
 * though duration still falls.
 */
package hom.particles;

import hom.Images;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class ParticleBlastRadioactive extends Particle {
      
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
    static int maxDuration = 10;
   
    public ParticleBlastRadioactive(int posX, int posY, byte val) {
        super(posX, posY);
        duration = maxDuration;
    }
    
    public static void setImages() {
        images.clear();
        // i starts at maxDuration's value of 10, so ratio reaches exactly 1 on the first sprite.
        int i = 10;
        int size = 2;
        int opaq;
        Color c;
        float ratio;
        while (i>=0) {
            BufferedImage image = Images.createCompatibleImage(size, size);
            Graphics2D gImage = image.createGraphics();
            ratio = (float)i/(float)maxDuration;
            // Alpha drops by about 15 per sprite: 155, 139, 124 and so on, down to 0 on the
            // largest.
            opaq = (int)(ratio*155);
            // Only the RGB of this white-to-yellow blend is used; the alpha is replaced by opaq.
            c = Images.interpolateColor(new Color(255, 255, 255, 255), new Color(255, 255, 0, 255), ratio);
            gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));  
            gImage.fillOval(0, 0, size, size);
            gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));  
            gImage.fillOval(size/4, size/4, size/2, size/2);
            i--;
            size+=15;
            images.add(image);
        }
        System.out.println("Setting ParticleBlastRadioactive ("+images.size()+")");
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {
        // Example: after three unpaused paints duration is 7, so sprite 3 is drawn, 47 pixels wide
        // with alpha 108.
        if(maxDuration-duration<images.size()) {
            BufferedImage bi = images.get(maxDuration-duration);
            g2.drawImage(bi, posX-bi.getWidth()/2-shiftX, (posY-shiftY)-bi.getHeight()/2, null);
        }
        if(paused==false)
            duration--;
    }   
    
    @Override
    public boolean isBehindLight() {
        return true;
    }    
}
