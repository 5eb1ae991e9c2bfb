// Small stand-in for the bundled media player's engine: only its current state.
package playback;

import androidx.media3.common.MediaMetadata;

public final class PlayerEngine {
    public final State state;

    public PlayerEngine(State state) {
        this.state = state;
    }

    /** The player's state as its listeners see it. */
    public static final class State {
        public final MediaMetadata mediaMetadata;

        public State(MediaMetadata mediaMetadata) {
            this.mediaMetadata = mediaMetadata;
        }
    }
}
