// Small stand-in for the bundled media library's cue builder: fields start unset, build() makes a CueItem.
package text;

import android.text.Layout;

public final class CueItemBuilder {
    private static final int TYPE_UNSET = Integer.MIN_VALUE;
    private static final float DIMEN_UNSET = -Float.MAX_VALUE;

    public CharSequence text;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line = DIMEN_UNSET;
    public int lineType = TYPE_UNSET;
    public int lineAnchor = TYPE_UNSET;
    public float position = DIMEN_UNSET;
    public float size = DIMEN_UNSET;
    public float textSize = DIMEN_UNSET;
    public int textSizeType = TYPE_UNSET;
    public int verticalType = TYPE_UNSET;

    public CueItem build() {
        // Bitmap, position anchor, window color and shear are fixed here; the library's builder
        // passes set ones.
        return new CueItem(text, textAlignment, multiRowAlignment, null, line, lineType, lineAnchor, position, TYPE_UNSET,
                textSizeType, textSize, size, DIMEN_UNSET, false, 0xFF000000, verticalType, 0f);
    }
}
