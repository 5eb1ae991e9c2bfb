package app.subtitle;

/**
 * Where a region's cues are placed on screen: line and position as fractions of the viewport,
 * width and height likewise, plus text size and vertical writing, as CueItem takes them.
 */
public final class CueRegion {
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final float width;
    public final float height;
    public final float textSize;
    public final int textSizeType;
    public final int verticalType;

    public CueRegion(float line, int lineType, int lineAnchor, float position, float width, float height,
            float textSize, int textSizeType, int verticalType) {
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.width = width;
        this.height = height;
        this.textSize = textSize;
        this.textSizeType = textSizeType;
        this.verticalType = verticalType;
    }
}
