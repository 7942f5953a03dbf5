/*
 * Draws a static texture rotated about its position on screen by angle plus 180 degrees, applying
 * skills under the same rotation. For textures wider than 40 px, paintPreFront uses the same
 * rotation to erase the front layer in the texture's shape, offset by 24 px, and leaves DST_OUT
 * set.
 */
package hom.LAN.events;

import hom.Textures;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class DrawObjWithAngle extends DrawObj {

    short angle;

    public DrawObjWithAngle(int posX, int posY, int animID, int angle, short[] skills) {
        super(posX, posY, animID, skills);
        this.angle = (short) angle;
    }

    @Override
    public void paint(Graphics2D gBack, int shiftX, int shiftY) {
        BufferedImage tex = Textures.getTexture(type);

        if (tex != null) {
            AffineTransform old = gBack.getTransform();
            gBack.rotate(Math.toRadians((angle + 180) % 360), posX - shiftX, posY - shiftY);
            tex = paintSkills(gBack, shiftX, shiftY, tex);
            gBack.drawImage(tex, posX - tex.getWidth() / 2 - shiftX, posY - tex.getHeight() / 2 - shiftY, null);
            // Restoring the saved transform keeps objects drawn later unrotated.
            gBack.setTransform(old);
        }
    }

    @Override
    public void paintPreFront(Graphics2D gFront, int shiftX, int shiftY) {
        BufferedImage tex = Textures.getTexture(type);

        // The 24 px offset below is applied after rotating, so it runs along the texture's rotated
        // vertical axis rather than straight up on screen.
        if (tex != null && tex.getWidth() > 40) {
            AffineTransform old = gFront.getTransform();
            gFront.rotate(Math.toRadians((angle + 180) % 360), posX - shiftX, posY - shiftY);

            gFront.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OUT));

            //posun o 24 px nahoru
            gFront.drawImage(tex, posX - tex.getWidth() / 2 - shiftX, posY - tex.getHeight() / 2 - shiftY - 24, null);
            gFront.setTransform(old);
        }
    }
}
