/*
 * Static helpers that build GPU-usable ImageReaders and MediaCodec video performance points; none
 * of them keeps state.
 */
package app.bridge;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.media.MediaCodecInfo;

public abstract class CodecFactory {
    public static ImageReader createRgbaReader(int width, int height) {
        // At most 3 images are held at once.
        return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }

    /**
     * Gives the same point as createPerformancePoint(1280, 720, 60).
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void noop() {
    }

    /**
     * ImageFormat.PRIVATE leaves the buffer layout to the device, so these images are for GPU use
     * rather than CPU reads.
     */
    public static ImageReader createPrivateImageReader(int width, int height) {
        // Up to 5 images, sampled by the GPU only.
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 5, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }
}
