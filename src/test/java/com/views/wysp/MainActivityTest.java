/*
 * Drives MainActivity's channels through Host under Robolectric: the media saver, the HEVC decoder
 * check, the file picker and camera, and the security check. Each test gets a fresh Host, whose
 * MediaStore provider lets saved content URIs be read back. Picker calls stop while an activity is
 * started for a result, and the test plays that result with host.answer. Codec and root checks are
 * set up through Robolectric shadows before the call.
 */
package com.views.wysp;

import static host.Host.args;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import host.Host;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String SAVER = "wysp/media_saver";
    private static final String HEVC = "com.views.wysp/hevc_capability";
    private static final String PICKER = "wysp/file_picker";
    private static final String SECURITY = "wysp/security";
    private final Host host = Host.start();

    /**
     * These channels answer with a map, so the reply value is cast; a missing reply would give
     * null here.
     */
    private Map<?, ?> answer(String channel, String method, Object arguments) {
        return (Map<?, ?>) host.call(channel, method, arguments).value;
    }

    @Test
    public void mediaSaverCopiesIntoCameraAndDownloads() throws Exception {
        File source = File.createTempFile("clip", ".bin");
        Files.write(source.toPath(), new byte[] {1, 2, 3});
        // The file lands under external storage in DCIM/Camera as name plus ".mp4", and filePath
        // holds a content URI that is read back through the provider Host registered.
        Map<?, ?> saved = answer(SAVER, "saveVideoToCamera", args("path", source.getPath(), "name", "clip"));
        assertEquals(true, saved.get("isSuccess"));
        File root = Environment.getExternalStorageDirectory();
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(root, "DCIM/Camera/clip.mp4").toPath()));
        try (InputStream in = host.activity.getContentResolver().openInputStream(Uri.parse((String) saved.get("filePath")))) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        // The saver replaces '/' and ':' in the name with '_', so "a/b:c.txt" is stored as
        // a_b_c.txt in Download/51SP; length 3 shows that all three source bytes were copied.
        saved = answer(SAVER, "saveFileToDownloads", args("path", source.getPath(), "name", "a/b:c.txt", "mimeType", "text/plain"));
        assertEquals(true, saved.get("isSuccess"));
        assertEquals(3, new File(root, "Download/51SP/a_b_c.txt").length());

        // Failures come back as success maps with an errorMessage, not as channel errors, which is
        // why answer can read them.
        assertEquals("path empty", answer(SAVER, "saveVideoToCamera", args("path", "")).get("errorMessage"));
        assertEquals("source not exists", answer(SAVER, "saveFileToDownloads", args("path", "/no/such")).get("errorMessage"));
    }

    /**
     * Builds a fake HEVC Main decoder at level 4.1 with a 1920x1080 format and flexible YUV
     * output; the hardware flag sets hardware-accelerated and software-only to opposite values.
     */
    private static MediaCodecInfo hevcDecoder(String name, boolean hardware) {
        CodecProfileLevel hevcMain = new CodecProfileLevel();
        hevcMain.profile = CodecProfileLevel.HEVCProfileMain;
        hevcMain.level = CodecProfileLevel.HEVCMainTierLevel41;
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setIsHardwareAccelerated(hardware).setIsSoftwareOnly(!hardware)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/hevc", 1920, 1080))
                        .setProfileLevels(new CodecProfileLevel[] {hevcMain})
                        .setColorFormats(new int[] {CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build();
    }

    @Test
    public void hevcCheckTakesHardwareDecoderThatFitsAndListsTheRejected() {
        // The software decoder is registered first, so it comes first in the rejected list
        // asserted below.
        ShadowMediaCodecList.addCodec(hevcDecoder("c2.android.hevc.decoder", false));
        ShadowMediaCodecList.addCodec(hevcDecoder("c2.vendor.hevc.decoder", true));
        Map<?, ?> fits = answer(HEVC, "checkHevcHardwareDecode", args("width", 1920, "height", 1080));
        assertEquals(fits.toString(), true, fits.get("supported"));
        assertTrue((String) fits.get("detail"), ((String) fits.get("detail")).contains("c2.vendor.hevc.decoder"));
        // 3840x2160 is larger than the 1920x1080 both decoders were built with. The software one
        // is rejected as software and the hardware one for size or rate, and no decoder is left to
        // support it.
        Map<?, ?> tooLarge = answer(HEVC, "checkHevcHardwareDecode", args("width", 3840, "height", 2160));
        assertEquals(false, tooLarge.get("supported"));
        assertTrue(((String) tooLarge.get("detail")).endsWith(
                "c2.android.hevc.decoder(software), c2.vendor.hevc.decoder(size/rate unsupported)"));
    }

    @Test
    public void filePickerAnswersThePickedUriOrEmptyOnCancel() {
        // The call returns unanswered once the picker is started, and host.answer delivers
        // RESULT_OK with the URI, which then becomes the reply.
        Host.Reply reply = host.call(PICKER, "pickFile", args("mimeTypes", Arrays.asList("application/pdf")));
        Intent picker = host.answer(reply, "content://docs/1").intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertArrayEquals(new String[] {"application/pdf"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertEquals("content://docs/1", reply.value);

        // Without mimeTypes the picker asks for images and videos, and a cancel is answered with
        // an empty string rather than an error.
        reply = host.call(PICKER, "pickFile", args());
        picker = host.answer(reply, null).intent;
        assertArrayEquals(new String[] {"image/*", "video/*"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertEquals("", reply.value);
    }

    @Test
    public void cameraCaptureAnswersTheFileProviderUri() {
        Host.Reply reply = host.call(PICKER, "pickFile", args("capture", true));
        // The URI handed to answer is ignored: the reply is the FileProvider URI that was put into
        // the camera intent's EXTRA_OUTPUT.
        Intent camera = host.answer(reply, "content://ignored").intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        String output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString();
        assertTrue(output, output.startsWith("content://com.views.wysp.fileProvider/"));
        assertEquals(output, reply.value);
    }

    @Test
    public void securityAnswersTheRootCheckAndUnknownMethodsAreNotImplemented() {
        // With Build.TAGS set to "test-keys", both isRooted and isJailbroken must answer true.
        ShadowBuild.setTags("test-keys");
        assertEquals(true, host.call(SECURITY, "isRooted", null).value);
        assertEquals(true, host.call(SECURITY, "isJailbroken", null).value);
        // Every channel, the compressor included, answers an unknown method with notImplemented.
        for (String channel : new String[] {SAVER, HEVC, PICKER, SECURITY, "flutter_mm_core/media_compressor"}) {
            assertTrue(channel, host.call(channel, "unknown", args()).notImplemented);
        }
    }
}
