// Small stand-in for the bundled media library's factory of track infos for one group.
package trackselection;

import collect.PackedSequence;
import player.TrackBundle;

public interface TrackInfoFactory {
    PackedSequence<TrackCandidate> createTrackSelections(int rendererIndex, TrackBundle group, int[] support);
}
