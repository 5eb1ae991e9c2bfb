// Small stand-in for the bundled media library's factory of track infos for one group.
package trackselection;

import java.util.List;
import androidx.media3.common.TrackGroup;

public interface TrackInfoFactory {
    List<TrackCandidate> createTrackSelections(int rendererIndex, TrackGroup group, int[] support);
}
