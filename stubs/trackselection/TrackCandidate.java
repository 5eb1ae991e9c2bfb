// Small stand-in for the bundled media library's track info: one track of a group and its support.
package trackselection;

import androidx.media3.common.TrackGroup;

public final class TrackCandidate {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;

    public TrackCandidate(int rendererIndex, TrackGroup group, int trackIndex, SelectionParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
