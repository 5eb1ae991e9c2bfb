/*
 * Builds a small subtitle tree and checks that SubtitleSet gets event times, active cues, region
 * placement and styles from it, and that CueStyle.merge fills only unset fields. The tree mixes
 * two paragraphs in different regions, styled and unstyled spans, a line break and two images. One
 * of the images has no data in the image map.
 */
package app.subtitle;

import static app.subtitle.CueNode.TIME_UNSET;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import text.CueItem;

@RunWith(RobolectricTestRunner.class)
public class SubtitleSetTest {
    /**
     * Node with no style ids and no inline style, the common case in the tree.
     */
    private static CueNode node(String tag, String text, long start, long end, String region, String image) {
        return new CueNode(tag, text, start, end, null, null, region, image);
    }

    private static List<String> texts(List<CueItem> cues) {
        List<String> texts = new ArrayList<>();
        for (CueItem cue : cues) {
            // Image cues have no text, so they are shown by bitmap size for comparison.
            texts.add(cue.text == null ? "image " + cue.bitmap.getWidth() + "x" + cue.bitmap.getHeight() : cue.text.toString());
        }
        return texts;
    }

    @Test
    public void cuesAtGivesActiveCuesPlacedAndStyled() {
        CueStyle bold = new CueStyle();
        bold.bold = 1;
        HashMap<String, CueStyle> styles = new HashMap<>();
        styles.put("b", bold);
        HashMap<String, CueRegion> regions = new HashMap<>();
        CueRegion top = new CueRegion(0.1f, 0, 0, 0.5f, 0.8f, 0.2f, 0.05f, 1, Integer.MIN_VALUE);
        regions.put("top", top);
        regions.put("bottom", new CueRegion(0.9f, 0, 2, 0.5f, 0.8f, 0.1f, 0.05f, 1, Integer.MIN_VALUE));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HashMap<String, String> images = new HashMap<>();
        images.put("png", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        // Only paragraphs and images add event times: 1M and 3M from the first p, 2M from the
        // second, and 0 and 2M from the images, giving {0, 1M, 2M, 3M}.
        CueNode body = node("body", null, TIME_UNSET, TIME_UNSET, null, null).addChild(node("div", null, TIME_UNSET, TIME_UNSET, null, null)
                .addChild(node("p", "  Hello  ", 1_000_000, 3_000_000, "top", null)
                        .addChild(new CueNode("span", "big  world", TIME_UNSET, TIME_UNSET, new String[] {"b"}, null, null, null))
                        .addChild(node("br", null, TIME_UNSET, TIME_UNSET, null, null))
                        .addChild(node("span", "  again ", TIME_UNSET, TIME_UNSET, null, null)))
                .addChild(node("p", "Second", 2_000_000, TIME_UNSET, "bottom", null))
                .addChild(node("image", null, 0, 2_000_000, "top", "png"))
                .addChild(node("image", null, 0, TIME_UNSET, "top", "missing")));
        SubtitleSet set = new SubtitleSet(body, styles, regions, images);

        assertEquals(4, set.eventCount());
        assertEquals(3_000_000, set.eventTime(3));
        // The expected result is the index of the first event after the given time; at 0 that is
        // 1M, index 1, and past the last event it is -1.
        assertEquals(1, set.nextEventIndex(0));
        assertEquals(3, set.nextEventIndex(2_500_000));
        assertEquals(-1, set.nextEventIndex(3_000_000));
        // At 0 only the images are active; the one whose id has no entry in the image map is
        // expected to yield no cue.
        assertEquals(Arrays.asList("image 3x2"), texts(set.cuesAt(0)));
        List<CueItem> cues = set.cuesAt(1_000_000);
        // The raw text is "  Hello  big  world\n  again \n"; the expected cue has runs of spaces
        // collapsed and line ends trimmed.
        assertEquals(Arrays.asList("image 3x2", "Hello big world\nagain"), texts(cues));
        assertEquals(top.line, cues.get(0).line, 0);
        CueItem text = cues.get(1);
        assertEquals(top.line, text.line, 0);
        assertEquals(top.position, text.position, 0);
        assertEquals(top.width, text.size, 0);
        Spanned spanned = (Spanned) text.text;
        StyleSpan[] spans = spanned.getSpans(0, spanned.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        // The bold span from style id "b" must still cover exactly the span's words after
        // whitespace is collapsed.
        assertEquals("big world", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
        // The image ends at 2M and end times are exclusive, so it is gone while both paragraphs
        // show.
        assertEquals(Arrays.asList("Second", "Hello big world\nagain"), texts(set.cuesAt(2_000_000)));
        // The first paragraph's end at 3M is exclusive, so only the open-ended second paragraph
        // remains.
        assertEquals(Arrays.asList("Second"), texts(set.cuesAt(3_000_000)));
    }

    @Test
    public void mergeFillsOnlyUnsetAndTakesSizeWithUnit() {
        CueStyle parent = new CueStyle();
        parent.bold = 1;
        parent.italic = 1;
        parent.fontSize = 50;
        parent.fontSizeUnit = 3;
        parent.hasFontColor = true;
        parent.fontColor = 0xFFFF0000;
        CueStyle style = new CueStyle();
        style.bold = 0;
        style.fontSize = 9;
        // Fields already set on style win: bold stays 0 while italic, which is unset, takes the
        // parent's 1.
        style.merge(parent);
        assertEquals(0, style.bold);
        assertEquals(1, style.italic);
        assertEquals(50, style.fontSize, 0);
        // A size without a unit is replaced by the parent's size together with its unit, 50
        // percent.
        assertEquals(3, style.fontSizeUnit);
        assertEquals(0xFFFF0000, style.fontColor);
        CueStyle sized = new CueStyle();
        sized.fontSize = 2;
        sized.fontSizeUnit = 2;
        // A size that has its own unit keeps both size and unit.
        sized.merge(parent);
        assertEquals(2, sized.fontSize, 0);
        assertEquals(2, sized.fontSizeUnit);
        // Merging null changes nothing; bold is still the 1 taken from the parent earlier.
        sized.merge(null);
        assertEquals(1, sized.bold);
        assertEquals(2, sized.fontSize, 0);
    }
}
