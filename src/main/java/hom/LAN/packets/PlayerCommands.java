/*
 * Bundles one client's screen size and pending command events into a single serializable batch for
 * the server. The constructor records the size and player ID and, when the map has already been
 * set, seeds the list with a mouse-move at the current mouse position. transferCommands moves
 * queued events in. applyToPlayer sets the player's screen size and then replays every event in
 * order, while applyToAI hands each event to the AI instead.
 */
package hom.LAN.packets;

import hom.AI.GamePlayPerceptronAI;
import hom.Global;
import hom.LAN.events.CmdMouseMove;
import hom.LAN.events.CommandEvent;
import hom.Player;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Queue;

/**
 * Contain all events send to server from client, exetl. mouseEvents, keyEvents.
 *
 */
public class PlayerCommands implements Serializable {

    private final byte playerID;
    short screenWidth, screenHeight;
    private final ArrayList<CommandEvent> cmdEvents = new ArrayList<>();

    public PlayerCommands(int width, int height, int playerID) {
        this.screenWidth = (short) width;
        this.screenHeight = (short) height;
        this.playerID = (byte) playerID;

        // add the first moved position
        if (Global.SCREEN.mapset) {
            // Only sent once the map is set, so the first packet of a session carries no mouse
            // position.
            CmdMouseMove cmc = new CmdMouseMove(Global.SCREEN.controls.mousePosition);
            cmdEvents.add(cmc);
            System.out.println("Send the first moved position...." + Global.SCREEN.controls.mousePosition);
        }
    }

    public void applyToPlayer(Player player) {
        player.setPlayerScreenSize(screenWidth, screenHeight);
        // Events are replayed in the order they were queued, so later moves override earlier ones.
        for (CommandEvent ce : cmdEvents) {
            player.processCommands(ce);
        }
    }

    public void applyToAI(GamePlayPerceptronAI ai) {
        for (CommandEvent ce : cmdEvents) {
            ce.applyToAI(ai);
        }
    }

    /**
     * Take events from given queue and store them to itself.
     */
    public void transferCommands(Queue<CommandEvent> playerEvents) {
        // Removing one at a time keeps queue order in the list and empties the queue.
        while (!playerEvents.isEmpty()) {
            cmdEvents.add(playerEvents.remove());
        }
        playerEvents.clear();
    }

    public int getPlayerID() {
        return playerID;
    }
}
