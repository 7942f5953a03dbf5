/*
 * Plays looping background music through a JavaFX MediaPlayer, following the chain of tracks
 * defined in MusicTracks. Extending JFXPanel means constructing it starts the JavaFX runtime,
 * which Media and MediaPlayer need. setMusicTrack picks a track and resets its loop count, and
 * playMusicNow clears the playing flag and calls playMusic. playMusic loads or rewinds the current
 * track until its loops reach maxLoops, then moves to the next track. The end-of-media handler
 * clears playing and calls playMusic again, so each track plays maxLoops times before the chain
 * advances.
 */
package hom;

import java.net.URL;

import javafx.embed.swing.JFXPanel;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.util.Duration;

public class Music extends JFXPanel {

    String fileName = "";
    Media hit;
    private MediaPlayer mediaPlayer = null;

    private boolean playing = false;
    public int INT_VOLUME_MAX = 100;
    public int INT_VOLUME_MIN = 0;

    private MusicTracks currentTrack = null;

    public Music(int actualVolume) {
        setVolume(actualVolume);
    }

    public final void setVolume(int actualVolume) {
        if (mediaPlayer != null) {

            // Scales the 0-100 volume to MediaPlayer's 0.0-1.0 range, so 75 becomes 0.75; with no
            // player yet this has no effect, and new players take Global.MUSIC_VOL instead.
            mediaPlayer.setVolume(((float) actualVolume / 100));
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            playing = false;
        }
    }

    public String getCurrentTrackName() {

        if (currentTrack != null) {
            return currentTrack.toString();
        }

        return "";
    }

    public void tryToSetMusicTrack(String trackName) {
        // The check matters because valueOf throws IllegalArgumentException for a name that
        // matches no constant.
        if (MusicTracks.isTrackValid(trackName)) {
            Global.SCREEN.music.setMusicTrack(MusicTracks.valueOf(trackName));
            Global.SCREEN.music.playMusicNow();
        } else {
            System.out.println("ERROR: Music track is not in the list " + trackName + " !");
        }
    }

    public void setTrackByFileName(String fileName) {
        System.out.println("setTrackByFileName "+fileName);
        this.fileName = fileName;
        URL resource = getClass().getResource(fileName);

        hit = new Media(resource.toString());

        // The old player is stopped and disposed before it is replaced, which releases its media
        // resources.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.dispose();
        }
        mediaPlayer = new MediaPlayer(hit);

        mediaPlayer.setVolume(((float) Global.MUSIC_VOL / 100));

        // Clearing playing first makes playMusic treat the end of media as a finished loop rather
        // than a resume.
        mediaPlayer.setOnEndOfMedia(() -> {
            playing = false;
            playMusic();
        });


    }

    public void setMusicTrack(MusicTracks track) {
        currentTrack = track;
        // loops lives on the enum constant itself, so every reference to this track shares the
        // same counter.
        currentTrack.loops = 0; // start counting loops from zero

    }

    public void playMusicNow() {
        playing = false;
        playMusic();
    }

    public void playMusic() {

        if (Global.MUSIC_ENABLED) {

            if (currentTrack != null) {
                if( !playing ) {
                    System.out.println("do a next track... "+currentTrack.path+" loop "+currentTrack.loops+"/"+currentTrack.maxLoops );
                    // With maxLoops 1, the first call sees loops 0, loads the file, plays it and
                    // sets loops to 1; at end of media 1 >= 1, so the chain advances.
                    if( currentTrack.loops >= currentTrack.maxLoops ) {
                        // set next track
                        currentTrack = currentTrack.getNextTrack();
                        if( currentTrack != null ) {
                            currentTrack.loops = 0;
                            // The next track has loops 0, so this call loads its file; a track
                            // whose next name matches nothing leaves currentTrack null, and music
                            // stops.
                            playMusic(); // recursion :)
                        } else {
                            playing = false;
                        }
                    } else {
                        // run this track / increment loops
                        if( currentTrack.loops == 0 )
                            setTrackByFileName(currentTrack.path);
                        else
                            mediaPlayer.seek(Duration.ZERO);

                        mediaPlayer.play(); // play again
                        playing = true;
                        currentTrack.loops++;
                    }
                } else {
                    // Already playing, so this only resumes a player that was paused, for example
                    // while music was disabled.
                    mediaPlayer.play(); // let's play till the end
                }
            }

        } else {
            if (mediaPlayer != null) {
                // Pausing rather than stopping keeps the position, so a later playMusic continues
                // from where it was.
                mediaPlayer.pause();
            }
        }

    }

    public void setMusicPlayerVolume(float fVolume) {
        if( mediaPlayer != null )
            mediaPlayer.setVolume(fVolume);
    }

}
