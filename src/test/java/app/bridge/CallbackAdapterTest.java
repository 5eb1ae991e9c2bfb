/*
 * Checks that CallbackAdapter, built from an integer kind and a target object, routes each call to
 * the right target: player listener events, subtitle queues, error reporters, FLAC seek positions,
 * codec matching, track candidates, WebView channel replies and host APIs, and the sensors plugin.
 * Several tests share the got list, which either a recording proxy or method references fill, and
 * then compare it in call order. The same kind can appear with different targets and entry points,
 * so what is checked depends on the pair of kind and method called.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.media.ImageReader;
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import codec.CodecDescriptor;
import com.google.common.collect.ImmutableList;
import dev.fluttercommunity.plus.sensors.SensorsPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import playback.PlayerEngine;
import timedtext.CueQueue;
import trackselection.SelectionParameters;
import trackselection.TrackCandidate;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * Shared log of what the callbacks saw; JUnit makes a new test instance per test, so each test
     * starts with it empty.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Makes a dynamic proxy for an interface that logs each call's method name followed by its
     * arguments into got and returns null.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            got.add(m.getName());
            // A no-argument call passes a null array, so it is logged as the name alone.
            got.addAll(a == null ? List.of() : Arrays.asList(a));
            return null;
        }));
    }

    @Test
    public void playerEventsReachTheirCallbacks() {
        MediaMetadata info = MediaMetadata.EMPTY;
        // Kind k is paired with targets[k]; kind 3 gets an engine whose state holds info, and kind
        // 5 gets an empty list.
        Object[] targets = {info, AudioAttributes.DEFAULT, CueGroup.EMPTY_TIME_ZERO, new PlayerEngine(new PlayerEngine.State(info)),
                new Metadata(), List.of(), DeviceInfo.UNKNOWN, VideoSize.UNKNOWN};
        Player.Listener listener = recorder(Player.Listener.class);
        for (int k = 0; k < 8; k++) new CallbackAdapter(k, targets[k]).invoke(listener);
        // The engine at kind 3 is expected to surface its metadata as info, and the plain list at
        // kind 5 to arrive as onCues.
        assertEquals(List.of("onMediaMetadataChanged", info, "onAudioAttributesChanged", targets[1], "onCues", targets[2],
                "onMediaMetadataChanged", info, "onMetadata", targets[4], "onCues", targets[5],
                "onDeviceInfoChanged", targets[6], "onVideoSizeChanged", targets[7]), got);
    }

    private static Cue cue(String text) {
        return new Cue.Builder().setText(text).build();
    }

    @Test
    public void subtitleSamplesAreKeptAndWrittenFromTheStartTime() {
        CueQueue queue = new CueQueue();
        // Logs only the time each written sample is output at, so got shows which samples passed
        // the start-time check.
        queue.output = (data, timeUs) -> got.add(timeUs);
        // Samples before 2000 us are kept but not written: the sample at 1000 is held back, while
        // the one at 3000 is written.
        queue.outputStartTimeUs = 2000;
        new CallbackAdapter(15, queue).accept(new CuesWithTiming(List.of(cue("a")), 1000, 500));
        new CallbackAdapter(15, queue).accept(new CuesWithTiming(List.of(cue("a")), 3000, 600));
        // With the start time unset, the next sample at 1000 is written at once.
        queue.outputStartTimeUs = C.TIME_UNSET;
        new CallbackAdapter(15, queue).accept(new CuesWithTiming(List.of(cue("b")), 1000, 500));
        assertEquals(List.of(3000L, 1000L), got);
        // All three samples are stored, including the one that was held back.
        assertEquals(3, queue.samples.size());
        byte[] first = queue.samples.get(0).data;
        // The first sample differs from the second only in timing and from the third only in text,
        // so its bytes must differ from both.
        assertFalse(Arrays.equals(first, queue.samples.get(1).data) || Arrays.equals(first, queue.samples.get(2).data));
    }

    @Test
    public void otherKindsReportErrorsOrCollectCues() {
        Exception error = new IllegalStateException();
        // Kind 9 with an exception target hands that exception to the reporter passed to accept.
        new CallbackAdapter(9, error).accept((events.ErrorReporter) got::add);
        ImmutableList.Builder<Object> builder = ImmutableList.builder();
        CuesWithTiming cues = new CuesWithTiming(List.of(), 0, 1);
        // Kind 1 with a list builder adds the cues object itself to the builder.
        new CallbackAdapter(1, builder).accept(cues);
        assertEquals(List.of(error), got);
        assertEquals(List.of(cues), builder.build());
    }

    @Test
    public void sampleIndexIsScaledAndClamped() {
        // Stream of 44100 Hz and 100000 total samples; the other zeros and empty lists do not
        // affect this calculation.
        CallbackAdapter adapter = new CallbackAdapter(0, new FlacStreamMetadata(0, 0, 0, 0, 44100, 2, 16, 100000, new ArrayList<>(), new ArrayList<>()));
        // 1.5 s times 44100 samples per second is 66150.
        assertEquals(66150, adapter.adjustPosition(1_500_000));
        assertEquals(0, adapter.adjustPosition(-1));
        // 10 s would be 441000 samples, so it is clamped to the last index, 100000 - 1.
        assertEquals(99999, adapter.adjustPosition(10_000_000));
    }

    @Test
    public void codecMatchesFormatOrItsAlternative() {
        CodecDescriptor hevc = new CodecDescriptor("video/hevc", 1920, 1080, 60);
        // The builder is reused, so each later format keeps the fields set earlier unless it sets
        // them again.
        Format.Builder b = new Format.Builder().setWidth(1280).setHeight(720);
        assertEquals(1, new CallbackAdapter(0, b.setSampleMimeType("video/hevc").build()).matchesFormat(hevc));
        // A Dolby Vision format with this codecs string is accepted by the HEVC descriptor.
        assertEquals(1, new CallbackAdapter(0, b.setSampleMimeType("video/dolby-vision").setCodecs("dvhe.08.06").build()).matchesFormat(hevc));
        // The MIME type here is still Dolby Vision; only the codecs string changes, and this one
        // is rejected.
        assertEquals(0, new CallbackAdapter(0, b.setCodecs("dvhe.05.06").build()).matchesFormat(hevc));
        // HEVC at 3840 wide exceeds the descriptor's 1920, so it is rejected.
        assertEquals(0, new CallbackAdapter(0, b.setSampleMimeType("video/hevc").setWidth(3840).build()).matchesFormat(hevc));
    }

    @Test
    public void trackSelectionsHaveOneCandidatePerTrack() {
        TrackGroup group = new TrackGroup(new Format.Builder().build(), new Format.Builder().build());
        // Renderer 2, a group of two tracks, and support levels 4 and 3 indexed by track.
        List<?> candidates = new CallbackAdapter(0, new SelectionParameters()).createTrackSelections(2, group, new int[] {4, 3});
        TrackCandidate last = (TrackCandidate) candidates.get(1);
        assertEquals(2, candidates.size());
        // The second candidate carries the renderer index, its own track index and support[1].
        assertEquals(List.of(2, 1, 3), List.of(last.rendererIndex, last.trackIndex, last.support));
    }

    @Test
    public void webViewApisReachTheirCallbacksAndHostApis() {
        Object[] callbacks = {(CustomViewCallbackFlutterApi.Reply<Object>) got::add, (DownloadListenerFlutterApi.Reply<Object>) got::add,
                (FileChooserParamsFlutterApi.Reply<Object>) got::add, (GeolocationPermissionsCallbackFlutterApi.Reply<Object>) got::add,
                (HttpAuthHandlerFlutterApi.Reply<Object>) got::add, (JavaObjectFlutterApi.Reply<Object>) got::add};
        int[] kinds = {20, 22, 24, 25, 27, 0};
        // Each reply callback should receive the value i passed to reply.
        for (int i = 0; i < 6; i++) new CallbackAdapter(kinds[i], callbacks[i]).reply(i);
        assertEquals(List.of(0, 1, 2, 3, 4, 5), got);
        got.clear();
        BasicMessageChannel.Reply<Object> reply = got::add;
        // The Integer 7 is expected to reach the host API as a Long, and the reply is a
        // one-element list holding null.
        new CallbackAdapter(21, (CustomViewCallbackHostApi) got::add).onMessage(List.of(7), reply);
        new CallbackAdapter(23, (DownloadListenerHostApi) got::add).onMessage(List.of(8), reply);
        new CallbackAdapter(26, (GeolocationPermissionsCallbackHostApi) (id, origin, allow, retain) -> got.add(origin))
                .onMessage(List.of(9, "o", true, false), reply);
        // A throwing host API must answer with a list of the exception's simple class name, its
        // message and a null detail.
        new CallbackAdapter(0, (InstanceManagerHostApi) () -> { throw new IllegalStateException("x"); })
                .onMessage(null, reply);
        List<Object> none = Collections.singletonList(null);
        // The order is value, then reply, for each host API call in turn.
        assertEquals(List.of(7L, none, 8L, none, "o", none, Arrays.asList("IllegalStateException", "x", null)), got);
    }

    @Test
    public void laterKindsGoToTheSensorsPlugin() {
        SensorsPlugin plugin = new SensorsPlugin();
        MethodChannel.Result result = recorder(MethodChannel.Result.class);
        // The period is recorded per sensor name and answered with success(null).
        new CallbackAdapter(3, plugin).onMethodCall(new MethodCall("setGyroscopeSamplingPeriod", 20000), result);
        new CallbackAdapter(4, plugin).onMethodCall(new MethodCall("listen", null), result);
        assertEquals(Map.of("Gyroscope", 20000), plugin.samplingPeriods);
        // The unknown method "listen" is answered with notImplemented and no arguments.
        assertEquals(Arrays.asList("success", null, "notImplemented"), got);
    }

    @Test
    public void codecFactoryMakesReadersAndPerformancePoints() {
        // The asserted sizes, image formats and max image counts for both readers are listed in
        // one List so that a single assertion covers them.
        ImageReader rgba = CodecFactory.createRgbaReader(640, 480);
        ImageReader priv = CodecFactory.createPrivateImageReader(320, 240);
        assertEquals(List.of(640, 480, 1, 3, 320, 240, 34, 5), List.of(rgba.getWidth(), rgba.getHeight(), rgba.getImageFormat(),
                rgba.getMaxImages(), priv.getWidth(), priv.getHeight(), priv.getImageFormat(), priv.getMaxImages()));
        rgba.close();
        priv.close();
        // The default point must cover 1280x720 at 60 frames per second.
        assertTrue(CodecFactory.createDefaultPerformancePoint().covers(new PerformancePoint(1280, 720, 60)));
        PerformancePoint point = CodecFactory.createPerformancePoint(1920, 1080, 30);
        assertTrue(point.covers(new PerformancePoint(1920, 1080, 30)));
        // A point made for 30 frames per second does not cover the same size at 60.
        assertFalse(point.covers(new PerformancePoint(1920, 1080, 60)));
    }
}
