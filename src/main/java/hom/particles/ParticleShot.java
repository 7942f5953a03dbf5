/*
 * Draws a straight red streak from a start point toward an end point. The constructor measures the
 * distance and angle between the two points and builds a gradient image of that length and 5
 * pixels tall. Each unpaused paint draws it rotated about the start point and counts duration down
 * from 10. While paused, nothing is drawn.
 */
package hom.particles;

import hom.Images;
import hom.Trigonometry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class ParticleShot extends Particle {
    
    BufferedImage image;
    /**
     * An instance field here, unlike the static maxDuration of the other particles, and fixed at
     * 10 by the constructor.
     */
    int maxDuration;
    int angle;

    public ParticleShot(int posX, int posY, int endX, int endY) {
        super(posX, posY);
        Point p1 = new Point(posX, posY);
        Point p2 = new Point(endX, endY);
        int length = Trigonometry.twoPointDistance(p1, p2);
        angle = Trigonometry.getAngle(p1, p2);
        // The streak is as long as the distance between the two points, so a distance of 50 gives
        // a 50x5 image.
        image =  Images.createCompatibleImage(length, 5);
        image  =  Images.makeTransparentGradient(image, Color.RED);
        maxDuration = 10;
        duration = maxDuration;
    }
    
    public static void setImages() {        
        System.out.println("Setting ParticleShot - experimental...");                    
    }

    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {     
        if(paused==false) {  
            AffineTransform old = g2.getTransform();
            // Rotates the canvas by angle+180 degrees, wrapped into 0 to 359, about the start
            // point on screen. The image is then drawn so that its bottom-right corner sits on
            // that point.
            g2.rotate(Math.toRadians((angle+180)%360), posX-shiftX, posY-shiftY);
            g2.drawImage(image, posX-image.getWidth()-shiftX, posY-image.getHeight()-shiftY, null);               
            // Restores the saved transform so later drawing on the same Graphics2D is not rotated.
            g2.setTransform(old);   
            duration--;
        } 
    }   
}
