// Small stand-in for the bundled media library's decoder lookup.
package codec;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CodecLookup {
    /** A Dolby Vision codec string; group 1 is the profile. */
    public static final Pattern CODEC_PATTERN = Pattern.compile("dv(?:he|h1|av|a1)\\.(\\d+)(?:\\..*)?");

    private CodecLookup() {}

    /** The MIME type whose decoder can also play the format, or null. */
    public static String alternativeMimeType(Format format) {
        if (MimeTypes.AUDIO_E_AC3_JOC.equals(format.sampleMimeType)) {
            return MimeTypes.AUDIO_E_AC3;
        }
        Matcher matcher = CODEC_PATTERN.matcher(String.valueOf(format.codecs));
        if (!MimeTypes.VIDEO_DOLBY_VISION.equals(format.sampleMimeType) || !matcher.matches()) {
            return null;
        }
        // Profiles 4 and 8 have an HEVC base layer and 9 an AVC one; the others need Dolby Vision.
        int profile = Integer.parseInt(matcher.group(1));
        return profile == 4 || profile == 8 ? MimeTypes.VIDEO_H265 : profile == 9 ? MimeTypes.VIDEO_H264 : null;
    }
}
