/*
 * Draws a jagged bolt that grows from the spawn point by one 6-pixel segment per unpaused frame.
 * Every point it reaches is kept in positions, and the whole path is redrawn each paint. Its color
 * fades from blue toward white, and its line thins as duration runs down. No sprites are cached;
 * setImages only logs a message.
 */
package hom.particles;

import hom.Images;
import hom.Trigonometry;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.util.ArrayList;

public class ParticleElectricity extends Particle {
    
    static int maxDuration =  10;
    /**
     * The direction of the next segment in degrees; it is re-randomised on alternate steps.
     */
    int angle = 0;
    boolean angleSet = false;
    /**
     * Every vertex of the bolt in world coordinates, starting with the spawn point; it gains one
     * point per unpaused paint.
     */
    ArrayList<Point> positions = new ArrayList<Point>();

    public ParticleElectricity(int posX, int posY) {
        super(posX, posY);
        duration = maxDuration;
        // The first unpaused paint sees angleSet false and picks a new angle, so this first value
        // is replaced before any segment uses it.
        angle = Trigonometry.randInt(0, 359);
        positions.add(new Point(posX, posY));
    }
    
    public static void setImages() {        
        System.out.println("Setting ParticleElectricity - it is done on fly...");                    
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {     
        // ratio is taken before duration is decremented below, so this frame's color and width use
        // the value from before the step.
        float ratio = (float)duration/(float)maxDuration;
        Color c =  Images.interpolateColor(Color.WHITE, Color.BLUE, ratio);
        int opaq = (int)(ratio*155);          
        g2.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaq));                
        if(paused==false) {
            // a new random direction is picked only on every other step
            if(angleSet==false) {
                angle = Trigonometry.randInt(0, 359);
                angleSet=true;
            } else 
                angleSet=false;
            // Each step moves 6 pixels along angle from the current head; the head then becomes
            // the new position.
            Point newPos  =  Trigonometry.pointOnCircle(new Point(posX, posY), 6, angle);
            positions.add(newPos);
            posX = newPos.x;
            posY = newPos.y;
            duration--;
        }               
        // Drawing runs even while paused, so a paused bolt stays visible but stops growing.
        int i = 0;  
        while(i<positions.size()-1) {
            // Each segment is drawn twice: once with the caller's stroke, then with a width of
            // (int)(2*ratio). That width is 2 only at ratio 1, 1 from 0.5 up, and 0 below. The
            // caller's stroke is restored after each segment.
            Stroke stroke = g2.getStroke();            
            g2.drawLine(positions.get(i).x-shiftX, positions.get(i).y-shiftY, positions.get(i+1).x-shiftX, positions.get(i+1).y-shiftY);
            g2.setStroke(new BasicStroke((int)(2*ratio)));
            g2.drawLine(positions.get(i).x-shiftX, positions.get(i).y-shiftY, positions.get(i+1).x-shiftX, positions.get(i+1).y-shiftY);
            g2.setStroke(stroke);
            i++;            
        }            
    }   
    
    @Override
    public boolean isBehindLight() {
        return true;
    }   
}
