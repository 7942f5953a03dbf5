/*
 * Lists the music tracks, each with a resource path, a loop limit and the name of the track that
 * follows it. The names form a chain: MAIN leads into a TRACK01-TRACK04 cycle, and FINISHED leads
 * to KISS, which ends the chain. Each constant also holds a mutable loops counter that Music
 * updates.
 */
package hom;

public enum MusicTracks {

    MAIN("/data/music/main.mp3", 1, "TRACK01"),
    TRACK01("/data/music/peyseq.mp3", 1, "TRACK02" ),
    TRACK02( "/data/music/a63a64.mp3", 1, "TRACK03" ),
    TRACK03( "/data/music/A44.mp3", 1, "TRACK04" ),
    TRACK04( "/data/music/carpenter.mp3", 1, "TRACK01" ),
    KISS("/data/music/kiss.mp3", 1, ""),

    FINISHED("/data/music/finished.mp3", 1, "KISS")

    ;

    public String path;
    public int maxLoops;
    public int loops = 0;

    private String nextTrack;

    MusicTracks(String path, int maxLoops, String nextTrack) {
        this.path = path;
        this.maxLoops = maxLoops;
        this.nextTrack = nextTrack;
    }

    /**
     * Linear scan by constant name; returns null when nothing matches, as with KISS's empty next
     * name.
     */
    public MusicTracks getNextTrack() {

        for( MusicTracks m : MusicTracks.values() ) {
            if( m.name().equals( nextTrack ) ) {
                return m;
            }
        }

        return null;
    }


    public static boolean isTrackValid( String trackName ) {
        for( MusicTracks m : MusicTracks.values() ) {
            if( m.name().equals( trackName ) ) {
                return true;
            }
        }

        return false;
    }

}
