/*
 * Draws a flame puff that rises one pixel per unpaused frame and jitters sideways. setImages
 * prebuilds a shared list of 17 circle sprites that shrink and grow more opaque along the list,
 * blended between yellow and red. paint chooses a sprite from the remaining duration. The flame
 * therefore starts as a small dense dot and swells into a faint disc.
 */
package hom.particles;

import hom.Images;
import hom.Trigonometry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class ParticleFlame extends Particle {
    
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
    static int maxDuration = 50;

    public ParticleFlame(int posX, int posY) {
        super(posX, posY);
        // Starting at maxDuration-1, or 49, makes the first index 49/3 = 16, the last sprite that
        // setImages builds.
        duration = maxDuration-1;
    }
    
    public static void setImages() {
        images.clear();
        int size = maxDuration;
        for(int i=0; i<maxDuration; i++) {
            // Every third step keeps a sprite: i = 0, 3 and so on up to 48, which gives 17
            // sprites, with sprite k taken from i=3k.
            if(i%3==0) {
                BufferedImage image = Images.createCompatibleImage(size, size);
                Graphics2D gImage = image.createGraphics();
                // Because size equals maxDuration-i, ratio equals i/50. For example, i=48 gives
                // size 2, ratio 0.96 and alpha 72, while i=0 gives a 50-pixel sprite with alpha 0.
                float ratio = 1-(float)size/(float)maxDuration;
                Color c = Images.interpolateColor(new Color(255, 255, 0, 255), new Color(255, 0, 0, 255), ratio);
                int opaq = (int)(ratio*75);
                gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));
                gImage.fillOval(0, 0, size, size);
                images.add(image);
            }
            size--;
        }
        System.out.println("Setting ParticleFlame ("+images.size()+")");                    
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {
        // Integer division holds each sprite for three frames as duration counts down from 49 to
        // 0.
        BufferedImage bi = images.get(duration/3);
        g2.drawImage(bi, posX-bi.getWidth()/2-shiftX, (posY-shiftY)-bi.getHeight()/2, null);   
        if(paused==false) {
            posY-=1;
            if(Trigonometry.randInt(0, 1)==1)
                posX++;
            else
                posX--;
            duration--;
        }
    }   
}
