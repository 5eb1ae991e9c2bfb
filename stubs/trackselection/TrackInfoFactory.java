// Small stand-in for the bundled media library's factory of track infos for one group.
package trackselection;

import java.util.List;
import player.TrackBundle;

public interface TrackInfoFactory {
    List<TrackCandidate> createTrackSelections(int rendererIndex, TrackBundle group, int[] support);
}
