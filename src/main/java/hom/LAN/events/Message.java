package hom.LAN.events;

import hom.Global;

import java.awt.Graphics2D;

/**
 * Message is a message send to multiplayer client from server.
 *
 */
public class Message {

    byte playerID;
    String message;
    short timeout;

    public Message(int playerID, String message) {
        // The id is cast to a byte, so ids above 127 wrap negative.
        this.playerID = (byte) playerID;
        this.message = message;
    }

    /**
     * Each row is placed 100 pixels below the last, so index 2 draws at y 220.
     */
    public void paint(Graphics2D g2, int index) {
        g2.setColor(Global.getPlayerColor(playerID));
        g2.fillRect(20, 20 + index * 100, 200, 40);
    }
}
