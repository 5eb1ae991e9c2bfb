/*
 * Checks the media compressor channel end to end under Robolectric: each test gets a fresh Host,
 * which starts MainActivity and records every event sent on the compressor's events channel. Image
 * tests build real JPEGs with Bitmap and decode the results to check their sizes. The video test
 * feeds a file of zeros and checks both the reply and the progress events that came before it. The
 * last test shows that a destroyed activity leaves the compressor channels without handlers.
 */
package com.talrorel.flutter_mm_core;

import static host.Host.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImCorePluginTest {
    private static final String COMPRESSOR = "flutter_mm_core/media_compressor";
    private final Host host = Host.start();

    /**
     * Writes a blank ARGB bitmap of the given size as a JPEG at quality 90 into a new temp file,
     * so the tests have a decodable source.
     */
    private static File jpeg(int width, int height) throws Exception {
        File file = File.createTempFile("image", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void assertJpegSize(byte[] jpeg, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void compressImageBytesScalesToFit() throws Exception {
        // Fitting 4000x3000 into 1920x1080 keeps the aspect ratio: the width scale is 0.48 and the
        // height scale is 0.36, so the smaller one wins and gives 1440x1080.
        byte[] source = Files.readAllBytes(jpeg(4000, 3000).toPath());
        Host.Reply reply = host.call(COMPRESSOR, "compressImageBytes", args("bytes", source, "maxWidth", 1920, "maxHeight", 1080, "quality", 80));
        assertJpegSize((byte[]) reply.value, 1440, 1080);
        // An empty byte array must come back as a channel error, not as a success with empty
        // bytes.
        assertEquals("INVALID_ARGUMENT", host.call(COMPRESSOR, "compressImageBytes", args("bytes", new byte[0])).errorCode);
    }

    @Test
    public void compressImageFileWritesTheTarget() throws Exception {
        // The "sub" folder does not exist yet, so the call must create the target's parent
        // directories for the read below to succeed.
        File target = new File(Files.createTempDirectory("out").toFile(), "sub/small.jpg");
        Host.Reply reply = host.call(COMPRESSOR, "compressImageFile", args("sourcePath", jpeg(100, 50).getPath(), "targetPath", target.getPath()));
        assertEquals(target.getAbsolutePath(), reply.value);
        // No maxWidth or maxHeight is passed, and the 100x50 image keeps its size.
        assertJpegSize(Files.readAllBytes(target.toPath()), 100, 50);
    }

    @Test
    public void compressVideoReportsProgressThenTheResult() throws Exception {
        File video = File.createTempFile("video", ".mp4");
        // 20000 zero bytes are no real video, yet the call still answers with a result instead of
        // an error.
        Files.write(video.toPath(), new byte[20000]);
        String output = video.getPath() + ".out.mp4";
        Host.Reply reply = host.call(COMPRESSOR, "compressVideo", args("path", video.getPath(), "outputPath", output, "id", "v1"));
        // The copy is not 5% smaller, so the source is kept.
        assertEquals(Collections.singletonMap("compressedFilePath", video.getAbsolutePath()), reply.value);
        assertFalse(new File(output).exists());
        // Host collected these events from the events channel while the call ran; each one must
        // carry the call's id, and the last must report progress 1.0.
        List<Object> events = host.events;
        assertTrue(events.size() > 1);
        for (Object event : events) {
            assertEquals("v1", ((Map<?, ?>) event).get("id"));
        }
        assertEquals(1.0, ((Map<?, ?>) events.get(events.size() - 1)).get("progress"));

        // A missing source file is reported as an error code; this call passes no id.
        reply = host.call(COMPRESSOR, "compressVideo", args("path", video.getPath() + ".missing", "outputPath", output));
        assertEquals("VIDEO_NOT_FOUND", reply.errorCode);
    }

    @Test
    public void detachingClearsTheChannels() {
        // Runs the activity through to destroy; afterwards a compressor call must get
        // notImplemented, and listening on the events channel must be refused.
        host.controller.pause().stop().destroy();
        assertTrue(host.call(COMPRESSOR, "compressVideo", args()).notImplemented);
        assertFalse(host.messenger().listen(Host.EVENTS, null, event -> { }));
    }
}
