/*
 * Holds one key code, narrowed to short, and replays it as a press: on a Controls through
 * keyPressed, or on a GamePlayPerceptronAI by raising the matching movement or use flag.
 */
package hom.LAN.events;

import hom.AI.GamePlayPerceptronAI;
import hom.Controls;

import java.awt.event.KeyEvent;

public class CmdKeyPress extends CommandEvent {
    short asciiKey;

    public CmdKeyPress(int keyCode) {
        asciiKey = (short) keyCode;
    }

    @Override
    public void apply(Controls pc) {
        pc.keyPressed(asciiKey);
    }

    @Override
    public void applyToAI(GamePlayPerceptronAI ai) {
        // Only W, A, S, D and E raise a flag, and any other code leaves the AI unchanged; a flag
        // stays raised until a CmdKeyRelease for the same key lowers it.
        switch (asciiKey) {
            case KeyEvent.VK_W:
                ai.key_up = true;
                break;
            case KeyEvent.VK_A:
                ai.key_left = true;
                break;
            case KeyEvent.VK_S:
                ai.key_down = true;
                break;
            case KeyEvent.VK_D:
                ai.key_right = true;
                break;
            case KeyEvent.VK_E:
                ai.key_use = true;
                break;
            default:
                break;
        }
    }
}
