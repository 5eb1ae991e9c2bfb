// Small stand-in for the bundled media library's subtitle interface: cues that change at event times.
package timedtext;

import java.util.List;

import text.CueItem;

public interface CueTimeline {
    /** Index of the first event after timeUs, or -1 when there is none. */
    int nextEventIndex(long timeUs);

    List<CueItem> cuesAt(long timeUs);

    long eventTime(int index);

    int eventCount();
}
