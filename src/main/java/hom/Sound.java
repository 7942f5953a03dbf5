/*
 * Pairs a Sounds constant with a fixed volume and balance so play() replays it with those
 * settings.
 */
package hom;

public class Sound {
    
    Sounds sound;
    float volume;
    float balance;

    public Sound(Sounds sound, float volume, float balance) {
        this.sound = sound;
        this.volume = volume;
        this.balance = balance;
    }
    
    public void play() {
        sound.playClip(volume, balance);
    }
}
