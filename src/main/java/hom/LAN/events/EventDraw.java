package hom.LAN.events;

import java.awt.Graphics2D;
import java.awt.Point;
import java.io.Serializable;

/**
 * EventDraw is an object send to multiplayer client from server.
 *
 */
public class EventDraw implements Serializable {

    /**
     * Coordinates are narrowed to shorts, so values outside -32768..32767 wrap when cast.
     */
    public short posX, posY;

    /**
     * Both ints are cast without a range check, so 40000 is stored as -25536.
     */
    public EventDraw(int posX, int posY) {
        this.posX = (short) posX;
        this.posY = (short) posY;
    }

    /**
     * Draw back image
     */
    public void paint(Graphics2D gBack, int shiftX, int shiftY) {
        return;
    }

    /**
     * Pre front images are differ from fron images,
     * they are drawed right under light source, so that they are
     * part of lightning process unlike fron images ( drawself on top)
     */
    public void paintPreFront(Graphics2D gFront, int shiftX, int shiftY) {
        return;
    }

    /**
     * Draw fron image
     */
    public void paintFront(Graphics2D gFront, int shiftX, int shiftY) {
        return;
    }

    /**
     * Calculate light level from this object
     */
    public int drawObjLight(Graphics2D g2, int shiftX, int shiftY) {
        // The base returns 0, so objects without light add nothing to the frame's light sum.
        return 0;
    }

    public boolean isFluid() {
        return false;
    }

    public Point getPosition() {
        return new Point(posX, posY);
    }

}
