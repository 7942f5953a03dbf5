/*
 * Lists every game sound with its classpath WAV resource, an int kept as blockingLoops, and a
 * count of preloaded copies. Unless Global.STANDALONE_SERVER is set, each constant's constructor
 * opens that many Clip lines, each from a separate stream of the same resource, so a sound can
 * overlap itself up to that count. playClip rotates through the copies with index. It restarts the
 * chosen clip from frame zero, sets its gain from the global volume minus the per-call volume, and
 * sets its balance or pan. Sound objects store per-play settings and call playClip.
 */
package hom;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/*
 *
 * The class for storing all constans connected with sounds 
 * implements all functions for working with sound in this program
 */
public enum Sounds {
    /**
     * Several constants share one resource file, and each still loads its own set of clips.
     */
    USE_IMORTALITY("/data/sounds/use_invisibility.wav", 10, 2),
    USE_RADAR("/data/sounds/use_radar.wav", 10, 2),
    USE_RADAWAY("/data/sounds/use_invisibility.wav", 10, 2),
    USE_MEDKIT("/data/sounds/use_invisibility.wav", 10, 2),
    USE_INVISIBILITY("/data/sounds/use_invisibility.wav", 10, 2),
    USE_BOOZE("/data/sounds/use_booze.wav", 10, 2),
    USE_MUCIDERMIN("/data/sounds/use_mucidermin.wav", 10, 2),
    USE_LOCKER("/data/sounds/locker.wav", 10, 2),
    USE_SHOWER("/data/sounds/shower.wav", 10, 2),
    USE_FRIDEX("/data/sounds/fridex_squirt.wav", 10, 2),
    USE_WATER("/data/sounds/water.wav", 10, 2),
    USE_PASTE("/data/sounds/paste.wav", 10, 2),
    VAULT_DOOR_OPEN("/data/sounds/vaultdoor_open.wav", 10, 2),
    VAULT_DOOR_CLOSE("/data/sounds/vaultdoor_close.wav", 10, 2),
    LIFT_BELL("/data/sounds/lift_bell.wav", 10, 2),
    LIFT_DOOR("/data/sounds/lift_door.wav", 10, 2),
    LIFT_MOVING("/data/sounds/lift_moving.wav", 40, 2),
    BUM("/data/sounds/bum.wav", 5, 2),
    CHARGE("/data/sounds/charge.wav", 10, 4),
    DOOR_LOCK("/data/sounds/door_lock.wav", 10, 2),
    DOOR_OPEN("/data/sounds/door_open.wav", 10, 2),
    DOOR_CLOSE("/data/sounds/door_close.wav", 10, 2),
    DOOR_BLOCKED("/data/sounds/door_blocked.wav", 10, 2),

    MESSAGE("/data/sounds/message.wav", 5, 2),
    BUTT_CLICK("/data/sounds/button_click.wav", 5, 2),
    BUTT_CLICK_FAIL("/data/sounds/button_click_fail.wav", 5, 1),

    PUNCH("/data/sounds/punch.wav", 10, 4),

    HUMAN_PAIN("/data/sounds/human_pain.wav", 10, 4),
    HUMAN_FALL_PAIN("/data/sounds/human_fall_pain.wav", 10, 4),

    HUMAN_FALL("/data/sounds/human_jump.wav", 10, 4),
    HUMAN_FALL_WATER("/data/sounds/human_jump_water.wav", 10, 4),

    HUMAN_DIE("/data/sounds/die.wav", 10, 4),

    HUMAN_STEP("/data/sounds/human_step.wav", 4, 4),
    HUMAN_STEP_WATER("/data/sounds/human_step_water.wav", 5, 4),

    ZOMBIE_HIT("/data/sounds/zombie_hit.wav", 10, 4),
    ZOMBIE_SPIT("/data/sounds/acid_squirt.wav", 10, 4),

    ZOMBIE_SET_TARGET("/data/sounds/zombie_found_target.wav", 20, 4),

    ZOMBIE_PAIN("/data/sounds/zombie_pain.wav", 20, 4),
    ZOMBIE_DIE("/data/sounds/zombie_die.wav", 20, 4),
    MINE_DEPLOY("/data/sounds/mine_deploy.wav", 10, 4),
    SPOREGUN_SHOT("/data/sounds/sporegun_shot.wav", 10, 4),
    FLAMETHROWER_SHOT("/data/sounds/flamethrower.wav", 30, 4),

    PISTOL_SHOT("/data/sounds/pistol.wav", 10, 4),
    RIFLE_SHOT("/data/sounds/rifle.wav", 10, 4),
    EXTINGUISHER_SHOT("/data/sounds/extinguisher.wav", 3, 4),
    RIFLE_GRENADE("/data/sounds/rifle_grenade.wav", 3, 4),

    TELEPORT_START("/data/sounds/teleport_start.wav", 4, 4),

    SHOTGUN_SHOT("/data/sounds/shotgun.wav", 4, 4),

    SHOTGUN_SHOT2("/data/sounds/shotgun2.wav", 4, 4),

    RPG_SHOT("/data/sounds/rpg_launch.wav", 2, 4),
    RPG_FLY("/data/sounds/rpg.wav", 2, 4),

    /**
     * Reuses the pistol resource with a different copy count.
     */
    UZI_SHOT("/data/sounds/pistol.wav", 3, 4),

    BLASTER_SHOT("/data/sounds/blaster.wav", 3, 4),
    ELECTRO_SHOT("/data/sounds/electrogun.wav", 3, 4),

    TEST_DIE("/data/sounds/freeze_die.wav", 10, 4),

    RAT_DIE("/data/sounds/rat_die.wav", 10, 4),

    BLOCK_HIT("/data/sounds/block_hit.wav", 10, 4),
    BARREL_HIT("/data/sounds/barrel_hit.wav", 10, 4),
    BARREL_FALL("/data/sounds/barrel_fall.wav", 10, 4),
    OBJ_FALL("/data/sounds/object_fall.wav", 10, 4),
    OBJECT_FALL_WATER("/data/sounds/barrel_fall_water.wav", 10, 4),

    BOX_DIE("/data/sounds/box_die.wav", 10, 4),
    BOX_HIT("/data/sounds/box_hit.wav", 10, 4),
    AXE_HIT("/data/sounds/axe_hit.wav", 10, 4),
    BOX_OPEN("/data/sounds/cardboard_box.wav", 10, 4),
    BLOODY_FLESH("/data/sounds/bloodyFlesh.wav", 10, 4),
    MINE_ACTIVATE("/data/sounds/mineactivate.wav", 10, 4),

    TICK("/data/sounds/grenade_tick.wav", 10, 4),
    SWITCH("/data/sounds/switch.wav", 10, 4),
    VALVE("/data/sounds/valve.wav", 10, 4),

    THROW("/data/sounds/throw.wav", 10, 4),    
    EXPLOSION("/data/sounds/explosion.wav", 10, 4),
    EXPLOSION_MOLOTOV("/data/sounds/molotov.wav", 10, 4),
    EXPLOSION_HEAD("/data/sounds/headshot2.wav", 10, 4),
    EXPLOSION_NUKE("/data/sounds/nuclear_explosion.wav", 1, 1),

    GLASS_DIE("/data/sounds/glass_die.wav", 3, 4),
    JAR_DIE("/data/sounds/glass_break_large.wav", 3, 4),

    WEAPON_DROP("/data/sounds/weapondrop.wav", 3, 4),
    WEAPON_PICK("/data/sounds/weapon_pickup.wav", 3, 4),
    ITEM_PICK("/data/sounds/item_pickup.wav", 3, 4),

    AMIBIENT_FIRE("/data/sounds/fire.wav", 15, 4),
    AMIBIENT_ELECTRO("/data/sounds/electricity.wav", 15, 4),
    
    AMIBIENT_OUTSIDE("/data/sounds/ambient_crickets.wav", 10, 2),
    GAME_START("/data/sounds/storm.wav", 10, 1);

    public String path;
    public int blockingLoops;
    /**
     * Holds one Clip per copy. A slot stays null when its load fails, and the array is created
     * only when not running as a standalone server.
     */
    Clip[] clips;
    /**
     * The next copy to play. It is shared by every caller of this constant, since each enum
     * constant is a single instance.
     */
    private int index = 0;

    /**
     * copies sets the clip array length; for example PISTOL_SHOT with 4 copies can have four shots
     * sounding at once before the oldest copy is restarted.
     */
    Sounds(String path, int blockingLoops, int copies) {
        
        this.path = path;
        this.blockingLoops = blockingLoops;
        
        if (Global.STANDALONE_SERVER == false) {
            clips = new Clip[copies];

            for (int i = 0; i < clips.length; i++) {
                // Each copy gets a fresh stream because each Clip reads its own data.
                // Try-with-resources closes the streams once open has read them.
                try (BufferedInputStream bufferedStream = new BufferedInputStream(Sounds.class.getResourceAsStream(path));
                        AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(bufferedStream)) {
                    AudioFormat format = audioInputStream.getFormat();
                    DataLine.Info info = new DataLine.Info(Clip.class, format);
                    clips[i] = (Clip) AudioSystem.getLine(info);
                    clips[i].open(audioInputStream);
                } catch (IOException | LineUnavailableException | IllegalArgumentException e) {
                    // These failures leave the slot null and are only printed or logged, so a
                    // missing or unsupported file does not stop enum initialisation.
                    System.err.println(e.getMessage());
                } catch (UnsupportedAudioFileException ex) {
                    Logger.getLogger(Sounds.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    /**
     *  plays the next of the loaded clip copies, cycling through them
     */
    public void playClip(float volume, float balance) {
        // A null copy still advances index, so the next call tries the following copy; this call
        // plays nothing.
        if (clips[index] == null) {
            index = (index + 1) % clips.length;
            return;
        }
        // Stopping and rewinding lets a copy still playing from an earlier call restart from the
        // beginning.
        clips[index].stop();
        clips[index].setFramePosition(0);
        FloatControl gainControl = (FloatControl) clips[index].getControl(FloatControl.Type.MASTER_GAIN);
        // Converts the linear Global.SOUND_VOL to decibels with 20*log10. For example 0.5 gives
        // about -6.02 dB, and with volume 10 the gain set is about -16.02 dB, so the volume
        // argument acts as an attenuation in decibels.
        float dB = (float) (Math.log(Global.SOUND_VOL) / Math.log(10.0) * 20.0);
        // Clamps the gain to -80 dB. A SOUND_VOL of 0 gives negative infinity here, which also
        // lands on -80.
        if (-volume + dB < -80F) {
            gainControl.setValue(-80F);
        } else {
            gainControl.setValue(-volume + dB);
        }

        // Falls back to PAN when the line offers no BALANCE control.
        if (clips[index].isControlSupported(FloatControl.Type.BALANCE)) {
            ((FloatControl) clips[index].getControl(FloatControl.Type.BALANCE)).setValue(balance);
        } else {
            ((FloatControl) clips[index].getControl(FloatControl.Type.PAN)).setValue(balance);
        }
        clips[index].start();
        // Wraps after the last copy: with 2 copies, successive calls use 0, 1, 0, 1.
        index++;
        if (index == clips.length) {
            index = 0;
        }
    }
    
}
