/*
 * Reports whether the device has a hardware HEVC decoder that can handle an optional target width,
 * height and frame rate, as a map with keys supported, method and detail. The public method walks
 * the regular codec list, skips encoders, and examines each decoder that lists video/hevc. It
 * returns on the first hardware decoder that passes the size or rate check. Each rejected decoder
 * is added with a reason to one shared StringBuilder, which becomes the detail text when none
 * qualifies.
 */
package com.views.wysp;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class HevcSupportUtils {
    private static final String HEVC_MIME = "video/hevc";

    private HevcSupportUtils() {}

    public static Map<String, Object> checkHevcHardwareDecode(Map<?, ?> arguments) {
        // A null map, a missing key or a non-numeric value gives null, which leaves that
        // constraint unchecked; intValue truncates, so 1920.9 becomes 1920.
        Integer targetWidth = asInt(arguments == null ? null : arguments.get("width"));
        Integer targetHeight = asInt(arguments == null ? null : arguments.get("height"));
        Double targetFrameRate = asDouble(arguments == null ? null : arguments.get("frameRate"));

        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        StringBuilder rejected = new StringBuilder();

        for (MediaCodecInfo codecInfo : codecList.getCodecInfos()) {
            if (codecInfo.isEncoder()) {
                continue;
            }

            for (String mimeType : codecInfo.getSupportedTypes()) {
                if (!HEVC_MIME.equalsIgnoreCase(mimeType)) {
                    continue;
                }

                // On Android 10 and later the platform flag decides; earlier releases fall back to
                // the name test below.
                if (!isHardwareAccelerated(codecInfo)) {
                    appendRejected(rejected, codecInfo.getName() + "(software)");
                    // The break only leaves this codec's type loop, so the scan goes on with the
                    // next codec.
                    break;
                }

                try {
                    MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(HEVC_MIME);
                    MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();

                    if (targetWidth != null && targetHeight != null) {
                        boolean supported;
                        // A frame rate that is absent or not above zero falls back to a size-only
                        // check, so width 3840, height 2160 and frameRate 0 calls
                        // isSizeSupported(3840, 2160).
                        if (targetFrameRate != null && targetFrameRate > 0) {
                            supported = videoCapabilities.areSizeAndRateSupported(targetWidth, targetHeight, targetFrameRate);
                        } else {
                            supported = videoCapabilities.isSizeSupported(targetWidth, targetHeight);
                        }

                        if (!supported) {
                            appendRejected(rejected, codecInfo.getName() + "(size/rate unsupported)");
                            break;
                        }
                    }

                    return hevcResult(true, "硬件解码器 " + codecInfo.getName()
                            + (targetWidth != null && targetHeight != null
                            ? "，目标 " + targetWidth + "x" + targetHeight + "@" + (targetFrameRate == null ? "unknown" : targetFrameRate) + "fps"
                            : ""));
                } catch (Exception exception) {
                    // Any exception during the capability lookup rejects only this codec, labelled
                    // with the exception's simple class name.
                    appendRejected(rejected, codecInfo.getName() + "(" + exception.getClass().getSimpleName() + ")");
                    break;
                }
            }
        }

        // When no decoder lists HEVC, rejected is empty and the message ends right after the
        // colon.
        return hevcResult(false, "没有满足目标参数的 HEVC 硬件解码器：" + rejected);
    }

    private static boolean isHardwareAccelerated(MediaCodecInfo codecInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return codecInfo.isHardwareAccelerated();
        }

        String name = codecInfo.getName().toLowerCase();
        return !name.startsWith("omx.google.")
                && !name.startsWith("c2.android.")
                && !name.contains("software")
                && !name.contains(".sw.");
    }

    private static Integer asInt(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    private static Double asDouble(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    private static void appendRejected(StringBuilder rejected, String message) {
        // Separators go only between entries, for example "a(software), b(size/rate unsupported)".
        if (rejected.length() > 0) {
            rejected.append(", ");
        }
        rejected.append(message);
    }

    private static Map<String, Object> hevcResult(boolean supported, String detail) {
        Map<String, Object> result = new HashMap<>();
        result.put("supported", supported);
        result.put("method", "Android MediaCodecList");
        result.put("detail", detail);
        return result;
    }
}
