/*
 * Handles three compression requests from a method channel: image bytes to JPEG bytes, an image
 * file to a JPEG file, and a video file copied to an output path. Arguments are checked on the
 * calling thread, then the work runs on one single-thread executor, so requests run one at a time
 * in arrival order. Results and errors are posted back to the main looper, and video copies report
 * progress through the shared event handler. After dispose(), the executor rejects new work.
 */
package com.talrorel.flutter_mm_core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class ImMediaCompressor implements MethodChannel.MethodCallHandler {
  private final Context context;
  private final ImMediaCompressorEventHandler events;
  /**
   * This is a single worker thread, so a long video copy delays any image request queued after it.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public ImMediaCompressor(Context context, ImMediaCompressorEventHandler events) {
    this.context = context;
    this.events = events;
  }

  /**
   * shutdownNow interrupts the running job and discards queued jobs, and the Result callbacks of
   * discarded jobs are not invoked.
   */
  public final void dispose() {
    executor.shutdownNow();
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    // A switch on a null string throws NullPointerException, so a null method name is answered as
    // not implemented before the switch.
    if (call.method == null) {
      result.notImplemented();
      return;
    }
    switch (call.method) {
      case "compressImageBytes":
        compressImageBytes(call, result);
        break;
      case "compressImageFile":
        compressImageFile(call, result);
        break;
      case "compressVideo":
        compressVideo(call, result);
        break;
      default:
        result.notImplemented();
        break;
    }
  }

  private void compressImageBytes(MethodCall call, MethodChannel.Result result) {
    byte[] bytes = call.argument("bytes");
    // Validation errors are answered directly on the calling thread. Only errors raised inside the
    // worker go through completeError.
    if (bytes == null || bytes.length == 0) {
      result.error("INVALID_ARGUMENT", "bytes are required", null);
      return;
    }
    executor.execute(() -> {
      try {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
          throw new IllegalStateException("Unable to decode image");
        }
        // Missing limits default to 1920x1080 at quality 85. A non-Integer argument throws
        // ClassCastException, which is reported as IMAGE_COMPRESSION_ERROR.
        int maxWidth = call.argument("maxWidth") == null ? 1920 : (Integer) call.argument("maxWidth");
        int maxHeight = call.argument("maxHeight") == null ? 1080 : (Integer) call.argument("maxHeight");
        int quality = call.argument("quality") == null ? 85 : (Integer) call.argument("quality");
        byte[] compressed = compressBitmap(bitmap, maxWidth, maxHeight, quality);
        // Success returns the raw JPEG byte array, while the file and video requests reply with a
        // path.
        mainHandler.post(() -> result.success(compressed));
      } catch (Exception e) {
        String message = e.getMessage();
        completeError(result, "IMAGE_COMPRESSION_ERROR", message == null ? "Image compression failed" : message);
      }
    });
  }

  private void compressImageFile(MethodCall call, MethodChannel.Result result) {
    String sourcePath = call.argument("sourcePath");
    String targetPath = call.argument("targetPath");
    // isBlank rejects empty and whitespace-only paths, and it is reached only after the null check
    // on the same path.
    if (sourcePath == null || StringsKt.isBlank(sourcePath) || targetPath == null || StringsKt.isBlank(targetPath)) {
      result.error("INVALID_ARGUMENT", "sourcePath and targetPath are required", null);
      return;
    }
    executor.execute(() -> {
      try {
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
        if (bitmap == null) {
          throw new IllegalStateException("Unable to decode image");
        }
        int maxWidth = call.argument("maxWidth") == null ? 1920 : (Integer) call.argument("maxWidth");
        int maxHeight = call.argument("maxHeight") == null ? 1080 : (Integer) call.argument("maxHeight");
        int quality = call.argument("quality") == null ? 85 : (Integer) call.argument("quality");
        byte[] compressed = compressBitmap(bitmap, maxWidth, maxHeight, quality);
        File output = new File(targetPath);
        File parent = output.getParentFile();
        // The result of mkdirs is ignored; if the directory is missing, opening the
        // FileOutputStream throws and the error path reports it.
        if (parent != null) {
          parent.mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(output)) {
          stream.write(compressed);
        }
        // Replies with the absolute target path as a plain string, not the map that compressVideo
        // uses.
        mainHandler.post(() -> result.success(output.getAbsolutePath()));
      } catch (Exception e) {
        String message = e.getMessage();
        completeError(result, "IMAGE_COMPRESSION_ERROR", message == null ? "Image compression failed" : message);
      }
    });
  }

  private void compressVideo(MethodCall call, MethodChannel.Result result) {
    String path = call.argument("path");
    String outputPath = call.argument("outputPath");
    // A missing id becomes the empty string, so progress events still carry an id key.
    String id = call.argument("id") == null ? "" : (String) call.argument("id");
    if (path == null || StringsKt.isBlank(path) || outputPath == null || StringsKt.isBlank(outputPath)) {
      result.error("INVALID_ARGUMENT", "path and outputPath are required", null);
      return;
    }
    executor.execute(() -> {
      try {
        File input = new File(path);
        // A missing file is answered as VIDEO_NOT_FOUND instead of being thrown, which leaves
        // COMPRESSION_ERROR for read and copy failures.
        if (!input.exists() || !input.isFile()) {
          completeError(result, "VIDEO_NOT_FOUND", "Video file not found");
          return;
        }
        // Runs before the output is created, so unreadable media fails without writing anything.
        validateReadableVideo(path);

        File output = new File(outputPath);
        File parent = output.getParentFile();
        if (parent != null) {
          parent.mkdirs();
        }
        // Catches input and output naming the same file; copying it would open the output for
        // writing and truncate the source before it is read.
        if (input.getAbsolutePath().equals(output.getAbsolutePath())) {
          events.progress(id, 1.0);
          completeSuccess(result, output.getAbsolutePath());
          return;
        }
        copyWithProgress(input, output, id);
        // This final event is also sent for an empty input, whose copy loop reports no progress at
        // all.
        events.progress(id, 1.0);
        // Keep the source when the output is not at least 5% smaller.
        String resultPath = output.length() * 100 >= input.length() * 95
            ? input.getAbsolutePath()
            : output.getAbsolutePath();
        // For example, an input of 1000 bytes and an output of 960 bytes give 96000 >= 95000, so
        // the source path is returned and the output is deleted. An output of 900 bytes gives
        // 90000 < 95000, so the output is kept.
        if (resultPath.equals(input.getAbsolutePath())) {
          output.delete();
        }
        completeSuccess(result, resultPath);
      } catch (Exception e) {
        String message = e.getMessage();
        completeError(result, "COMPRESSION_ERROR", message == null ? "Video compression failed" : message);
      }
    });
  }

  /**
   * Only the side effect matters: setDataSource throws for a source it cannot open, and the
   * extracted duration is discarded. release sits in finally, so the retriever is freed on failure
   * as well.
   */
  private void validateReadableVideo(String path) throws IOException {
    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    try {
      metadataRetriever.setDataSource(path);
      metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    } finally {
      metadataRetriever.release();
    }
  }

  private void copyWithProgress(File input, File output, String id) throws IOException {
    // Clamping total to at least 1 keeps the division defined for an empty file.
    long total = Math.max(input.length(), 1L);
    long copied = 0L;
    byte[] buffer = new byte[8192];
    try (FileInputStream inputStream = new FileInputStream(input);
         FileOutputStream outputStream = new FileOutputStream(output)) {
      int read;
      // read returns -1 at end of stream. Each chunk of up to 8192 bytes sends one progress event,
      // so a 1 MiB file yields 128 events.
      while ((read = inputStream.read(buffer)) >= 0) {
        outputStream.write(buffer, 0, read);
        copied += read;
        events.progress(id, (double) copied / total);
      }
    }
  }

  private byte[] compressBitmap(Bitmap bitmap, int maxWidth, int maxHeight, int quality) {
    // The scale fits the image inside the limits without enlarging it. A 4000x3000 bitmap with
    // limits of 1920x1080 gives min(0.48, 0.36) = 0.36, which produces 1440x1080.
    float scale = Math.min(
        1f,
        Math.min(
            (float) maxWidth / bitmap.getWidth(),
            (float) maxHeight / bitmap.getHeight()));
    // The 0.01 floor keeps a tiny, zero or negative limit from producing a zero or negative scale.
    if (scale < 0.01f) {
      scale = 0.01f;
    }
    Bitmap output = bitmap;
    if (scale < 1f) {
      // Truncation can reach 0 for a very thin image, so each side is kept at least 1 pixel.
      int width = Math.max(1, (int) (bitmap.getWidth() * scale));
      int height = Math.max(1, (int) (bitmap.getHeight() * scale));
      output = Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // Quality is clamped into 1..100, so 150 becomes 100 and 0 becomes 1.
    output.compress(
        Bitmap.CompressFormat.JPEG,
        RangesKt.coerceIn(quality, 1, 100),
        stream);
    // Both the scaled copy and the decoded source are recycled after compress, since the JPEG
    // bytes are already in the stream.
    if (output != bitmap) {
      output.recycle();
    }
    bitmap.recycle();
    return stream.toByteArray();
  }

  private void completeSuccess(MethodChannel.Result result, String outputPath) {
    // Video results are wrapped in a map under the key compressedFilePath.
    mainHandler.post(() -> result.success(Collections.singletonMap("compressedFilePath", outputPath)));
  }

  private void completeError(MethodChannel.Result result, String code, String message) {
    // Posting keeps the Result calls on the main thread, because this method is called from the
    // worker.
    mainHandler.post(() -> result.error(code, message, null));
  }
}
