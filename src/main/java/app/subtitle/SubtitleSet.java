package app.subtitle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import text.CueItem;
import text.CueItemBuilder;

import timedtext.CueTimeline;

/**
 * Timed subtitle document made of a cue tree plus region, style and base64 image tables. It
 * answers which cues are visible at a given time.
 */
public final class SubtitleSet implements CueTimeline {
    public final CueNode cueTree;
    public final Map regions;
    public final Map encodedImages;
    public final Map styles;
    public final long[] eventTimesUs;

    public SubtitleSet(CueNode cueTree, HashMap styles, HashMap regions, HashMap encodedImages) {
        this.cueTree = cueTree;
        this.regions = regions;
        this.encodedImages = encodedImages;
        this.styles = Collections.unmodifiableMap(styles);
        // The TreeSet sorts and removes duplicates, so eventTimesUs is strictly ascending. For
        // example, times {5, 2, 5} give [2, 5].
        TreeSet<Long> eventTimeTimesSet = new TreeSet<>();
        cueTree.collectEventTimes(eventTimeTimesSet, false);
        long[] eventTimesUs = new long[eventTimeTimesSet.size()];
        int i2 = 0;
        for (Long l : eventTimeTimesSet) {
            eventTimesUs[i2] = l.longValue();
            i2++;
        }
        this.eventTimesUs = eventTimesUs;
    }

    @Override
    public final int nextEventIndex(long timeUs) {
        int position = Util.binarySearchCeil(this.eventTimesUs, timeUs, false, false);
        // There is no later event past the last one, so C.INDEX_UNSET (-1) is returned.
        if (position >= this.eventTimesUs.length) {
            return C.INDEX_UNSET;
        }
        return position;
    }

    @Override
    public final List cuesAt(long timeUs) {
        CueNode cueTree = this.cueTree;
        cueTree.getClass();
        ArrayList arrayList = new ArrayList();
        cueTree.collectImageCues(timeUs, cueTree.regionId, arrayList);
        // Keyed by region id with one builder per region, so text cues are added after image cues,
        // in region id order.
        TreeMap treeMap = new TreeMap();
        cueTree.collectTextCues(timeUs, false, cueTree.regionId, treeMap);
        // Styles are applied only after all text is collected, onto the same builders.
        cueTree.applyStyles(timeUs, this.styles, this.regions, cueTree.regionId, treeMap);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            String str = (String) this.encodedImages.get(pair.second);
            // Images whose id has no encoded data are skipped. The rest are base64-decoded again
            // on every call.
            if (str != null) {
                byte[] decode = Base64.decode(str, 0);
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                CueRegion region = (CueRegion) this.regions.get(pair.first);
                // Throws when an image names a region absent from regions.
                region.getClass();
                arrayList2.add(new CueItem(null, null, null, decodeByteArray, region.line, 0, region.lineAnchor, region.position, 0,
                        Integer.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216, region.verticalType, 0.0f));
            }
        }
        Iterator it2 = treeMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            CueRegion region = (CueRegion) this.regions.get(entry.getKey());
            region.getClass();
            CueItemBuilder builder = (CueItemBuilder) entry.getValue();
            CharSequence text = builder.text;
            text.getClass();
            SpannableStringBuilder spannable = (SpannableStringBuilder) text;
            // Start trimming must run first. It collapses space runs, leaving at most one space to
            // strip at each end or newline.
            removeSuccessiveStartingSpaces(spannable);
            removeSuccessiveEndingSpaces(spannable);
            // Region settings overwrite any position and size already on the builder.
            builder.line = region.line;
            builder.lineType = region.lineType;
            builder.lineAnchor = region.lineAnchor;
            builder.position = region.position;
            builder.size = region.width;
            builder.textSize = region.textSize;
            builder.textSizeType = region.textSizeType;
            builder.verticalType = region.verticalType;
            arrayList2.add(builder.build());
        }
        return arrayList2;
    }

    @Override
    public final long eventTime(int i) {
        return this.eventTimesUs[i];
    }

    @Override
    public final int eventCount() {
        return this.eventTimesUs.length;
    }

    /**
     * Deletes text under RemovedTextSpan and collapses space runs. It then drops a leading space
     * and a space right after each newline, e.g. "  a \n  b" becomes "a \nb".
     */
    private static void removeSuccessiveStartingSpaces(SpannableStringBuilder spannable) {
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
                    spannable.delete(i, numberOfConsecutiveSpaces + i);
                }
            }
        }
        if (spannable.length() > 0 && spannable.charAt(0) == ' ') {
            spannable.delete(0, 1);
        }
        for (int j = 0; j < spannable.length() - 1; j++) {
            if (spannable.charAt(j) == '\n' && spannable.charAt(j + 1) == ' ') {
                spannable.delete(j + 1, j + 2);
            }
        }
    }

    /**
     * Expects runs already collapsed. It drops one trailing space, the space before each newline,
     * then one trailing newline, so "a \n" becomes "a".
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
