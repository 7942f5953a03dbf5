/*
 * Draws one shared texture centered on the given position for a single paint. The texture is
 * loaded once into a static field when the class initialises. duration starts at 1 and drops to 0
 * after the first paint, whether paused or not.
 */
package hom.particles;

import hom.Textures;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ParticleForceField extends Particle {
    
    static BufferedImage tex = Textures.getTexture(-2600);

    public ParticleForceField(int posX, int posY, byte val) {
        super(posX, posY);
        duration = 1;
    }
    
    @Override
    public void paint(Graphics2D g2, int shiftX, int shiftY, boolean paused) {
        g2.drawImage(tex, posX-tex.getWidth()/2-shiftX, (posY-shiftY)-tex.getHeight()/2, null);
        // Decremented even while paused, unlike most other particles, so a pause does not keep it
        // on screen.
        duration--;
    }  
}
