// Small stand-in for the bundled media player's track group: the formats of its tracks.
package player;

import androidx.media3.common.Format;

public final class TrackBundle {
    public final int length;
    public final Format[] tracks;

    public TrackBundle(Format... tracks) {
        this.length = tracks.length;
        this.tracks = tracks;
    }
}
