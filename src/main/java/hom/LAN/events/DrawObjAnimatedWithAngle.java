/*
 * Draws one animated sprite frame rotated about its position on screen, applying skill overlays
 * while the rotation is active. Only back-layer drawing is rotated; paintFront hands the unrotated
 * frame to paintSkillsFront.
 */
package hom.LAN.events;

import hom.Textures;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class DrawObjAnimatedWithAngle extends DrawObj {

    byte animPhase;
    short angle;

    public DrawObjAnimatedWithAngle(int posX, int posY, int animID, int animPhase, int angle, short[] skills) {
        super(posX, posY, animID, skills);
        this.animPhase = (byte) animPhase;
        this.angle = (short) angle;
    }

    @Override
    public void paint(Graphics2D gBack, int shiftX, int shiftY) {
        BufferedImage sprite = Textures.getActualFrameFromSprite(type, animPhase);

        if (sprite != null) {
            AffineTransform old = gBack.getTransform();
            // The sprite turns by angle plus 180 degrees, so 90 rotates it by 270. Java's % keeps
            // the sign, so -270 gives -90, the same turn as 270.
            gBack.rotate(Math.toRadians((angle + 180) % 360), posX - shiftX, posY - shiftY);
            sprite = paintSkills(gBack, shiftX, shiftY, sprite);
            gBack.drawImage(sprite, posX - sprite.getWidth() / 2 - shiftX, posY - sprite.getHeight() / 2 - shiftY, null);
            // Restoring the saved transform keeps the rotation from carrying over to objects drawn
            // afterwards.
            gBack.setTransform(old);
        }
    }

    @Override
    public void paintFront(Graphics2D gFront, int shiftX, int shiftY) {
        BufferedImage sprite = Textures.getActualFrameFromSprite(type, animPhase);

        if (sprite != null) {
            paintSkillsFront(gFront, shiftX, shiftY, sprite);
        }
    }
}
