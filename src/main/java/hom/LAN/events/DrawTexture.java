/*
 * Holds a soot mark with its size and angle. paint draws nothing. The mark is painted through
 * draw, which passes the screen's texturesBox origin to EffectSoot, or written out as text by
 * getStringLine.
 */
package hom.LAN.events;

import hom.Global;
import hom.particles.EffectSoot;

import java.awt.Graphics2D;
import java.awt.Point;

public class DrawTexture extends EventDraw {

    short size;
    short angle;

    public DrawTexture(int posX, int posY, int size, int angle) {
        super(posX, posY);

        this.size = (short) size;
        this.angle = (short) angle;
    }

    @Override
    public void paint(Graphics2D gBack, int shiftX, int shiftY) {
    }

    public void draw(Graphics2D g2) {

        EffectSoot.paint(g2, posX, posY, Global.SCREEN.texturesBox.x, Global.SCREEN.texturesBox.y, size, angle);
    }

    @Override
    public Point getPosition() {
        return new Point(posX, posY);
    }

    public String getStringLine() {

        // A leading % is followed by the fields joined with underscores: position 10, 20 with size
        // 5 and angle 90 gives %_10_20_5_90.
        return "%_" + posX + "_" + posY + "_" + size + "_" + angle;
    }
}
