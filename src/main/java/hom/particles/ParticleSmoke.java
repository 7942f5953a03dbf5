/*
 * Draws a dark smoke puff that rises 1 or 2 pixels per unpaused frame and jitters sideways.
 * setImages prebuilds a shared list of 18 gray circle sprites that shrink and gain opacity along
 * the list. paint chooses a sprite from the remaining duration, so the puff starts as a small
 * dense dot and widens into a faint cloud.
 */
package hom.particles;

import hom.Images;
import hom.Trigonometry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class ParticleSmoke extends Particle {
    
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
    static int maxDuration = 70;

    public ParticleSmoke(int posX, int posY) {
        super(posX, posY);
        // Starting at maxDuration-1, or 69, makes the first index 69/4 = 17, the last sprite
        // built.
        duration = maxDuration-1;
    }
    
    public static void setImages() {
        images.clear();
        int size = maxDuration;
        for(int i=0; i<maxDuration; i++) {
            // Every fourth step keeps a sprite: i = 0, 4 and so on up to 68, which gives 18
            // sprites, with sprite k taken from i=4k.
            if(i%4==0) {
                BufferedImage image = Images.createCompatibleImage(size, size);
                Graphics2D gImage = image.createGraphics();
                // size equals 70-i here, so ratio equals i/70. For example, i=68 gives a 2-pixel
                // sprite with alpha 72, while i=0 gives a 70-pixel sprite with alpha 0.
                float ratio = 1-(float)size/(float)maxDuration;
                Color c = Images.interpolateColor(new Color(30, 30, 30, 255), new Color(50, 50, 50, 255), ratio);
                int opaq = (int)(ratio*75);
                gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));
                gImage.fillOval(0, 0, size, size);
                images.add(image);
            }
            size--;
        }
        System.out.println("Setting ParticleSmoke ("+images.size()+")");                    
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {
        // Integer division shows each sprite for four frames as duration falls from 69 to 0.
        BufferedImage bi = images.get(duration/4);
        g2.drawImage(bi, posX-bi.getWidth()/2-shiftX, (posY-shiftY)-bi.getHeight()/2, null);   
        if(paused==false) {
            // The rise is random each frame, 1 or 2 pixels, so the puff averages about 1.5 pixels
            // per frame.
            posY-=Trigonometry.randInt(1, 2);
            if(Trigonometry.randInt(0, 1)==1)
                posX++;
            else
                posX--;
            duration--;
        }
    }   
}
