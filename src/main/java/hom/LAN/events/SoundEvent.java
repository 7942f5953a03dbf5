package hom.LAN.events;

import hom.Global;
import hom.Sound;
import hom.Sounds;

import java.awt.Graphics2D;

/**
 * SoundEvent is a sound event send to multiplayer client from server.
 *
 */
public class SoundEvent extends EventDraw {

    private Sounds sound;

    public SoundEvent(int posX, int posY, Sounds sound) {
        super(posX, posY);
        this.sound = sound;
    }

    /**
     * This overrides paint so that the sound is queued when the frame's objects are painted, and
     * nothing is drawn.
     */
    @Override
    public void paint(Graphics2D gBack, int shiftX, int shiftY) {
        // posY is divided by Short.MAX_VALUE, so 32767 gives 1.0.
        Global.SCREEN.addSound(new Sound(sound, posX / 100f, (float) (posY) / (float) Short.MAX_VALUE));
    }

}
