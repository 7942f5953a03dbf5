/*
 * Counterpart of CmdKeyPress: holds one key code, narrowed to short, and replays a release through
 * keyReleased on a Controls, or lowers the matching GamePlayPerceptronAI flag.
 */
package hom.LAN.events;

import hom.AI.GamePlayPerceptronAI;
import hom.Controls;

import java.awt.event.KeyEvent;

public class CmdKeyRelease extends CommandEvent {
    short asciiKey;

    public CmdKeyRelease(int keyCode) {
        asciiKey = (short) keyCode;
    }

    @Override
    public void apply(Controls pc) {
        pc.keyReleased(asciiKey);
    }

    @Override
    public void applyToAI(GamePlayPerceptronAI ai) {
        // Codes other than W, A, S, D and E are ignored, so a release only ever clears one of
        // these five flags.
        switch (asciiKey) {
            case KeyEvent.VK_W:
                ai.key_up = false;
                break;
            case KeyEvent.VK_A:
                ai.key_left = false;
                break;
            case KeyEvent.VK_S:
                ai.key_down = false;
                break;
            case KeyEvent.VK_D:
                ai.key_right = false;
                break;
            case KeyEvent.VK_E:
                ai.key_use = false;
                break;
            default:
                break;
        }
    }
}
