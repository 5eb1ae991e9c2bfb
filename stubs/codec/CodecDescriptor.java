// Small stand-in for the bundled media library's decoder info: its MIME type and the largest size and rate it plays.
package codec;

import androidx.media3.common.Format;

public final class CodecDescriptor {
    public final String mimeType;
    public final int maxWidth;
    public final int maxHeight;
    public final float maxFrameRate;

    public CodecDescriptor(String mimeType, int maxWidth, int maxHeight, float maxFrameRate) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxFrameRate = maxFrameRate;
    }

    /** Whether the format's size fits, and with checkPerformance its frame rate too. */
    public boolean isFormatSupported(Format format, boolean checkPerformance) {
        return format.width <= maxWidth && format.height <= maxHeight
                && (!checkPerformance || format.frameRate <= maxFrameRate);
    }
}
