/*
 * Draws effects that have no sprite, chosen by type: flame, dust or freeze effects scaled by the
 * stored energy ratio, or a burst of fireball particles. Unknown types fall back to flame.
 */
package hom.LAN.events;

import hom.Global;
import hom.Trigonometry;
import hom.particles.EffectDust;
import hom.particles.EffectFlame;
import hom.particles.EffectFreeze;
import hom.particles.ParticleFireball;

import java.awt.Graphics2D;

public class DrawObjIntangible extends DrawObj {

    byte enRatio;

    public DrawObjIntangible(int posX, int posY, float energyRatio, int type, short[] skills) {
        super(posX, posY, type, skills);
        // The ratio is kept as 0..255 in a byte, and paint reads it back through unsignedToBytes
        // before dividing by 255. An input of 0.5 stores 127, which gives about 0.498.
        this.enRatio = (byte) (energyRatio * 255);
    }

    @Override
    public void paint(Graphics2D gBack, int shiftX, int shiftY) {

        switch (type) {
            case (0):
                EffectFlame.paint(gBack, posX - shiftX, posY - shiftY, Trigonometry.unsignedToBytes(enRatio) / 255.0f);
                break;
            case (1):
                EffectDust.paint(gBack, posX - shiftX, posY - shiftY, Trigonometry.unsignedToBytes(enRatio) / 255.0f);
                break;
            case (2):
                EffectFreeze.paint(gBack, posX - shiftX, posY - shiftY, Trigonometry.unsignedToBytes(enRatio) / 255.0f);
                break;
            case (3):
                // Particle i is jittered by up to i pixels, so the spread grows from 0 to 9
                // pixels. The particles get world coordinates, without the camera shift the
                // effects use.
                for (int i = 0; i < 10; i++) {
                    Global.SCREEN.addParticle(new ParticleFireball(posX + Trigonometry.randInt(-i, i), posY + Trigonometry.randInt(-i, i)));
                }
                break;
            default:
                EffectFlame.paint(gBack, posX - shiftX, posY - shiftY, Trigonometry.unsignedToBytes(enRatio) / 255.0f);
        }

    }
}
