/*
 * Draws a short white flash whose size and strength are set when the particle is built. setImages
 * fills a shared static list with 16 sprites, each made of two nested ovals. Each particle then
 * paints the sprite chosen by its intensity, centered on its position, until its duration runs
 * down from 5. setImages must run before any paint, because paint reads the shared list by index.
 */
package hom.particles;

import hom.Ground;
import hom.Images;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class ParticleBlastFlash extends Particle{
    
    /**
     * Index k holds a sprite (k+1)*Ground.blockSize pixels wide, with alpha falling from 155 at
     * k=0 to 0 at k=15.
     */
    static ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
    private int intensity;
    static int maxDuration = 15;
   
    public ParticleBlastFlash(int posX, int posY, byte val) {
        super(posX, posY);
        duration = 5;
        // Clamps intensity to 30, so intensity/2 is at most 15, the last index that setImages
        // builds.
        if(val<30) intensity = val;
        else intensity = 30;
    }
    
    public static void setImages() {
        images.clear();
        int dur = maxDuration;
        int size = Ground.blockSize;
        int opaq;
        Color c;
        float ratio;
        // dur counts down from maxDuration to 0, so this loop adds maxDuration+1 sprites, each one
        // block wider than the one before.
        while (dur>=0) {
            BufferedImage image = Images.createCompatibleImage(size, size);
            Graphics2D gImage = image.createGraphics();
            ratio = (float)dur/(float)maxDuration;
            // Example: dur 10 gives ratio 10/15 and alpha 103, stored at index 5 with a size of
            // 6*blockSize.
            opaq = (int)(ratio*155);
            c = Color.WHITE;              
            gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));  
            gImage.fillOval(0, 0, size, size);
            gImage.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));  
            // A half-size oval in the same color is drawn over the full one, so the center comes
            // out denser.
            gImage.fillOval(size/4, size/4, size/2, size/2);
            dur--;
            size+=Ground.blockSize;
            images.add(image);
        }
        System.out.println("Setting ParticleBlastFlash ("+images.size()+")");
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {
        // The sprite never changes over the particle's life; only the count of remaining frames
        // drops.
        BufferedImage bi = images.get(intensity/2);
        g2.drawImage(bi, posX-bi.getWidth()/2-shiftX, (posY-shiftY)-bi.getHeight()/2, null);
        if(paused==false)
            duration--;
    }   
    
    @Override
    public boolean isBehindLight() {
        return true;
    }    
}
