/*
 * Draws a melee strike as an 8 px gray line from posX, posY to the end point, only for type 0.
 * Other types set the color but draw nothing, and the stroke is restored in both cases.
 */
package hom.LAN.events;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class DrawObjMelee extends DrawObj {

    /**
     * End point of the strike in world coordinates, narrowed to short.
     */
    short endPosX;
    short endPosY;

    public DrawObjMelee(int posX, int posY, float energyRatio, int endPosX, int endPosY, int type, short[] skills) {
        super(posX, posY, type, skills);
        this.endPosX = (short) endPosX;
        this.endPosY = (short) endPosY;
    }

    @Override
    public void paint(Graphics2D graphics, int shiftX, int shiftY) {

        graphics.setColor(Color.gray);

        Stroke oldStroke = graphics.getStroke();

        if (type == 0) {

            graphics.setStroke(new BasicStroke(8));
            graphics.drawLine(posX - shiftX, posY - shiftY, endPosX - shiftX, endPosY - shiftY);
        }

        graphics.setStroke(oldStroke);
    }
}
