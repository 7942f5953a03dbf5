package hom.LAN.events;

/**
 * InvUpdate is inventory update send to multiplayer client from server.
 *
 */
public class InvUpdate {

    String objectName;
    byte count;

    public InvUpdate(String objectName, int count) {
        this.objectName = objectName;
        // The count is narrowed to a byte, so 200 is stored as -56.
        this.count = (byte) count;
    }
}
