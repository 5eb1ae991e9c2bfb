package app.subtitle;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import text.CueItemBuilder;

/**
 * One node of a timed subtitle document: body, div, p, span, br or image. Times are in
 * microseconds, and a node is active when start <= t < end; TIME_UNSET leaves a time open.
 */
public final class CueNode {
    public static final long TIME_UNSET = Long.MIN_VALUE;

    private final String tag;
    private final String text;
    private final long startTimeUs;
    private final long endTimeUs;
    private final String[] styleIds;
    private final CueStyle style;
    /** "" when unset, so the node takes its parent's region. */
    public final String regionId;
    private final String imageId;
    private final List<CueNode> children = new ArrayList<>();
    // This node's stretch of its region's text, set by collectTextCues for applyStyles.
    private int textStart;
    private int textEnd;

    public CueNode(String tag, String text, long startTimeUs, long endTimeUs, String[] styleIds, CueStyle style,
            String regionId, String imageId) {
        this.tag = tag;
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.styleIds = styleIds == null ? new String[0] : styleIds;
        this.style = style;
        this.regionId = regionId == null ? "" : regionId;
        this.imageId = imageId;
    }

    /** Adds a child and returns this node, so a tree can be built in one expression. */
    public CueNode addChild(CueNode child) {
        children.add(child);
        return this;
    }

    private boolean isActive(long timeUs) {
        return startTimeUs <= timeUs && (endTimeUs == TIME_UNSET || timeUs < endTimeUs);
    }

    // Paragraphs, their content and images change what is shown, so only their times are events.
    public void collectEventTimes(TreeSet<Long> times, boolean inParagraph) {
        boolean paragraph = inParagraph || "p".equals(tag);
        if (paragraph || imageId != null) {
            if (startTimeUs != TIME_UNSET) {
                times.add(startTimeUs);
            }
            if (endTimeUs != TIME_UNSET) {
                times.add(endTimeUs);
            }
        }
        for (CueNode child : children) {
            child.collectEventTimes(times, paragraph);
        }
    }

    /** Adds a (region id, image id) pair for each image node active at timeUs. */
    public void collectImageCues(long timeUs, String inheritedRegion, List<Pair<String, String>> images) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionId.isEmpty() ? inheritedRegion : regionId;
        if (imageId != null) {
            images.add(Pair.create(region, imageId));
        }
        for (CueNode child : children) {
            child.collectImageCues(timeUs, region, images);
        }
    }

    /** Appends the text of active nodes to one builder per region; br is a newline, a p ends its line. */
    public void collectTextCues(long timeUs, boolean inParagraph, String inheritedRegion,
            Map<String, CueItemBuilder> builders) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionId.isEmpty() ? inheritedRegion : regionId;
        boolean paragraph = inParagraph || "p".equals(tag);
        textStart = length(builders.get(region));
        if ("br".equals(tag)) {
            if (inParagraph) {
                textOf(region, builders).append('\n');
            }
        } else if (paragraph && text != null) {
            textOf(region, builders).append(text);
        }
        for (CueNode child : children) {
            child.collectTextCues(timeUs, paragraph, region, builders);
        }
        textEnd = length(builders.get(region));
        if ("p".equals(tag) && textEnd > 0 && textOf(region, builders).charAt(textEnd - 1) != '\n') {
            textOf(region, builders).append('\n');
        }
    }

    /** Sets each active node's resolved style as spans on its stretch of its region's text. */
    public void applyStyles(long timeUs, Map<String, CueStyle> styles, Map<String, CueRegion> regions,
            String inheritedRegion, Map<String, CueItemBuilder> builders) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionId.isEmpty() ? inheritedRegion : regionId;
        CueItemBuilder builder = builders.get(region);
        if (builder != null && textEnd > textStart) {
            // The node's own style wins over its style ids, and earlier ids over later ones.
            CueStyle resolved = new CueStyle();
            resolved.merge(style);
            for (String id : styleIds) {
                resolved.merge(styles.get(id));
            }
            applyStyle(resolved, builder);
        }
        for (CueNode child : children) {
            child.applyStyles(timeUs, styles, regions, region, builders);
        }
    }

    private void applyStyle(CueStyle s, CueItemBuilder builder) {
        SpannableStringBuilder out = (SpannableStringBuilder) builder.text;
        int face = (s.bold == 1 ? Typeface.BOLD : 0) | (s.italic == 1 ? Typeface.ITALIC : 0);
        if (face != 0) {
            span(out, new StyleSpan(face));
        }
        if (s.underline == 1) {
            span(out, new UnderlineSpan());
        }
        if (s.lineThrough == 1) {
            span(out, new StrikethroughSpan());
        }
        if (s.hasFontColor) {
            span(out, new ForegroundColorSpan(s.fontColor));
        }
        if (s.hasBackgroundColor) {
            span(out, new BackgroundColorSpan(s.backgroundColor));
        }
        if (s.fontFamily != null) {
            span(out, new TypefaceSpan(s.fontFamily));
        }
        switch (s.fontSizeUnit) {
            case 1: // pixels
                span(out, new AbsoluteSizeSpan((int) s.fontSize));
                break;
            case 2: // em
                span(out, new RelativeSizeSpan(s.fontSize));
                break;
            case 3: // percent
                span(out, new RelativeSizeSpan(s.fontSize / 100f));
                break;
            default:
                break;
        }
        if (s.textAlignment != null) {
            builder.textAlignment = s.textAlignment;
        }
        if (s.multiRowAlignment != null) {
            builder.multiRowAlignment = s.multiRowAlignment;
        }
    }

    private void span(SpannableStringBuilder out, Object what) {
        out.setSpan(what, textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static int length(CueItemBuilder builder) {
        return builder == null ? 0 : builder.text.length();
    }

    // The region's builder, made on first use so regions without text get no cue.
    private static SpannableStringBuilder textOf(String region, Map<String, CueItemBuilder> builders) {
        CueItemBuilder builder = builders.get(region);
        if (builder == null) {
            builder = new CueItemBuilder();
            builder.text = new SpannableStringBuilder();
            builders.put(region, builder);
        }
        return (SpannableStringBuilder) builder.text;
    }
}
