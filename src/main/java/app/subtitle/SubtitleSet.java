/*
 * Serves one parsed timed-text document as a CueTimeline. The constructor walks the cue tree once
 * and gathers every event time into a sorted array, which nextEventIndex, eventTime and eventCount
 * read. cuesAt walks the tree again for a given time: it collects image references and per-region
 * text builders, applies styles and regions, then turns them into positioned CueItems. Styles,
 * regions and encoded images are looked up by id in the maps given at construction.
 */
package app.subtitle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;

import text.CueItem;
import text.CueItemBuilder;

import timedtext.CueTimeline;

public final class SubtitleSet implements CueTimeline {
    public final CueNode cueTree;
    public final Map<String, CueRegion> regions;
    public final Map<String, String> encodedImages;
    public final Map<String, CueStyle> styles;
    /**
     * Ascending and free of duplicates, since it is filled from a TreeSet.
     */
    public final long[] eventTimesUs;

    public SubtitleSet(CueNode cueTree, HashMap<String, CueStyle> styles, HashMap<String, CueRegion> regions,
            HashMap<String, String> encodedImages) {
        this.cueTree = cueTree;
        this.regions = regions;
        this.encodedImages = encodedImages;
        // The wrapper is a read-only view, so later changes to the passed map still show through.
        this.styles = Collections.unmodifiableMap(styles);
        TreeSet<Long> eventTimeSet = new TreeSet<>();
        cueTree.collectEventTimes(eventTimeSet, false);
        long[] eventTimesUs = new long[eventTimeSet.size()];
        int i = 0;
        for (long eventTimeUs : eventTimeSet) {
            eventTimesUs[i] = eventTimeUs;
            i++;
        }
        this.eventTimesUs = eventTimesUs;
    }

    @Override
    public final int nextEventIndex(long timeUs) {
        // Finds the first event strictly after timeUs. Example: with times {0, 1000, 2000}, timeUs
        // 1000 gives index 2, and timeUs 2000 gives 3, which is past the end.
        int position = Util.binarySearchCeil(this.eventTimesUs, timeUs, false, false);
        // There is no later event past the last one, so C.INDEX_UNSET (-1) is returned.
        if (position >= this.eventTimesUs.length) {
            return C.INDEX_UNSET;
        }
        return position;
    }

    @Override
    public final List<CueItem> cuesAt(long timeUs) {
        List<Pair<String, String>> images = new ArrayList<>();
        // Each pair holds a region id first and an image id second, matching how they are looked
        // up below.
        cueTree.collectImageCues(timeUs, cueTree.regionId, images);
        // Keyed by region id, so text cues come out in sorted region order, after all image cues.
        TreeMap<String, CueItemBuilder> builders = new TreeMap<>();
        cueTree.collectTextCues(timeUs, false, cueTree.regionId, builders);
        cueTree.applyStyles(timeUs, this.styles, this.regions, cueTree.regionId, builders);
        List<CueItem> cues = new ArrayList<>();
        for (Pair<String, String> image : images) {
            String encodedImage = this.encodedImages.get(image.second);
            // An image id with no encoded data is skipped rather than failing.
            if (encodedImage != null) {
                byte[] imageBytes = Base64.decode(encodedImage, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                // The region must exist; a missing one throws NullPointerException.
                CueRegion region = Objects.requireNonNull(this.regions.get(image.first));
                cues.add(new CueItem(null, null, null, bitmap, region.line, Cue.LINE_TYPE_FRACTION, region.lineAnchor, region.position,
                        Cue.ANCHOR_TYPE_START, Cue.TYPE_UNSET, Cue.DIMEN_UNSET, region.width, region.height, false, Color.BLACK,
                        region.verticalType, 0.0f));
            }
        }
        for (Map.Entry<String, CueItemBuilder> entry : builders.entrySet()) {
            CueRegion region = Objects.requireNonNull(this.regions.get(entry.getKey()));
            CueItemBuilder builder = entry.getValue();
            SpannableStringBuilder spannable = (SpannableStringBuilder) Objects.requireNonNull(builder.text);
            removeSuccessiveStartingSpaces(spannable);
            removeSuccessiveEndingSpaces(spannable);
            // Region geometry overwrites any position the builder held, and this happens after the
            // whitespace cleanup.
            builder.line = region.line;
            builder.lineType = region.lineType;
            builder.lineAnchor = region.lineAnchor;
            builder.position = region.position;
            builder.size = region.width;
            builder.textSize = region.textSize;
            builder.textSizeType = region.textSizeType;
            builder.verticalType = region.verticalType;
            cues.add(builder.build());
        }
        return cues;
    }

    @Override
    public final long eventTime(int i) {
        return this.eventTimesUs[i];
    }

    @Override
    public final int eventCount() {
        return this.eventTimesUs.length;
    }

    private static void removeSuccessiveStartingSpaces(SpannableStringBuilder spannable) {
        // First deletes text covered by RemovedTextSpan marks. Span positions are re-read each
        // time because each replace shifts the later text.
        for (RemovedTextSpan span : spannable.getSpans(0, spannable.length(), RemovedTextSpan.class)) {
            spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), "");
        }
        // Collapses each run of spaces to a single space.
        for (int i = 0; i < spannable.length(); i++) {
            if (spannable.charAt(i) == ' ') {
                int numberOfConsecutiveSpaces = 0;
                int j = i + 1;
                while (j < spannable.length() && spannable.charAt(j) == ' ') {
                    numberOfConsecutiveSpaces++;
                    j++;
                }
                if (numberOfConsecutiveSpaces > 0) {
                    // Keeps the space at i and deletes only the extra ones after it.
                    spannable.delete(i, numberOfConsecutiveSpaces + i);
                }
            }
        }
        // Example: "  a   b\n c" becomes " a b\n c" after collapsing, "a b\n c" here, and "a b\nc"
        // after the newline pass below.
        if (spannable.length() > 0 && spannable.charAt(0) == ' ') {
            spannable.delete(0, 1);
        }
        // Runs are already collapsed, so at most one space follows a newline and one deletion per
        // newline is enough.
        for (int j = 0; j < spannable.length() - 1; j++) {
            if (spannable.charAt(j) == '\n' && spannable.charAt(j + 1) == ' ') {
                spannable.delete(j + 1, j + 2);
            }
        }
    }

    /**
     * Runs after removeSuccessiveStartingSpaces has collapsed runs, so single deletions remove any
     * trailing space and any space before a newline. Example: "a \nb " becomes "a \nb" and then
     * "a\nb". Only one final newline is dropped, so "a\n\n" ends as "a\n".
     */
    private static void removeSuccessiveEndingSpaces(SpannableStringBuilder spannable) {
        if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == ' ') {
            spannable.delete(spannable.length() - 1, spannable.length());
        }
        for (int i = 0; i < spannable.length() - 1; i++) {
            if (spannable.charAt(i) == ' ' && spannable.charAt(i + 1) == '\n') {
                spannable.delete(i, i + 1);
            }
        }
        if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == '\n') {
            spannable.delete(spannable.length() - 1, spannable.length());
        }
    }
}
