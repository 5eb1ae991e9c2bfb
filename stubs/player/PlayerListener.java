// Small stand-in for the bundled media player's listener; each callback does nothing unless overridden.
package player;

import androidx.media3.common.Metadata;
import java.util.List;
import text.CueBatch;

public interface PlayerListener {
    default void onMediaMetadataChanged(MediaInfo mediaMetadata) {}

    default void onAudioAttributesChanged(AudioSettings audioAttributes) {}

    default void onCues(CueBatch cueGroup) {}

    default void onCues(List<?> cues) {}

    default void onMetadata(Metadata metadata) {}

    default void onDeviceInfoChanged(DeviceDetails deviceInfo) {}

    default void onVideoSizeChanged(VideoDimensions videoSize) {}
}
