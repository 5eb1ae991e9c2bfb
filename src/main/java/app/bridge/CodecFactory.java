package app.bridge;

import android.media.ImageReader;
import android.media.MediaCodecInfo;

public abstract class CodecFactory {
    public static ImageReader createRgbaReader(int width, int height) {
        // Format 1 is RGBA_8888, with at most 3 images held at once. Usage 768 is GPU sampled
        // image plus GPU colour output.
        ImageReader imageReader = ImageReader.newInstance(width, height, 1, 3, 768L);
        return imageReader;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
        return performancePoint;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
        return performancePoint;
    }

    public static void noop() {
    }

    public static ImageReader createPrivateImageReader(int width, int height) {
        // Format 34 is ImageFormat.PRIVATE, with up to 5 images. Usage 256 is GPU sampled image
        // only.
        ImageReader imageReader = ImageReader.newInstance(width, height, 34, 5, 256L);
        return imageReader;
    }
}
