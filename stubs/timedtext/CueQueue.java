// Small stand-in for the bundled media library's subtitle extractor: keeps samples and writes them to output.
package timedtext;

import androidx.media3.common.C;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ObjLongConsumer;

public final class CueQueue {
    /** Takes each written sample's bytes and time in microseconds. */
    public ObjLongConsumer<byte[]> output;
    public final List<EncodedSample> samples = new ArrayList<>();
    /** C.TIME_UNSET writes every sample. */
    public long outputStartTimeUs = C.TIME_UNSET;

    public void write(EncodedSample sample) {
        output.accept(sample.data, sample.timeUs);
    }
}
