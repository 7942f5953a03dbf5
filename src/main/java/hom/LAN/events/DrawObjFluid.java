/*
 * Draws a fluid from two textures: the type texture, with skills applied, in the pre-front pass,
 * and the typeFront texture on the front layer after the inherited front painting. Nothing is
 * drawn on the back layer, and isFluid returns true.
 */
package hom.LAN.events;

import hom.Textures;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class DrawObjFluid extends DrawObj {


    /**
     * textura vykreslovana v popredi
     */
    short typeFront;

    public DrawObjFluid(int posX, int posY, int type, int typeFront, short[] skills) {
        super(posX, posY, type, skills);
        this.typeFront = (short) typeFront;
    }


    @Override
    public void paint(Graphics2D gBack, int shiftX, int shiftY) {
    
        //aby se nevykreslovala povrchova textura
    }

    @Override
    public boolean isFluid() {
        return true;
    }

    @Override
    public void paintFront(Graphics2D gFront, int shiftX, int shiftY) {
        // The base class's front painting runs first, so typeFront is drawn on top of it.
        super.paintFront(gFront, shiftX, shiftY);

        //vykresleni predni textury typeFront
        BufferedImage tex = Textures.getTexture(typeFront);
        gFront.drawImage(tex, posX - tex.getWidth() / 2 - shiftX, posY - tex.getHeight() / 2 - shiftY, null);
    }

    /**
     * Other objects' paintPreFront set DST_OUT and leave it in place. Resetting to SRC_OVER here
     * makes the fluid texture paint over what is below instead of erasing it.
     */
    @Override
    public void paintPreFront(Graphics2D gFront, int shiftX, int shiftY) {

        //jako kapaliny vykreslujeme texturu "type"
        gFront.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        BufferedImage tex = Textures.getTexture(type);

        tex = paintSkills(gFront, shiftX, shiftY, tex);

        gFront.drawImage(tex, posX - tex.getWidth() / 2 - shiftX, posY - tex.getHeight() / 2 - shiftY, null);
    }
}
