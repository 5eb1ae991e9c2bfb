/*
 * Routes many callback interfaces through one small object. Each instance stores an int kind and a
 * target, and every interface method casts the target (and often its argument) to the type that
 * kind implies, then forwards the call. Each interface reads kind on its own, so one number means
 * different things: 0 is a metadata event in invoke but a media saver call in onMethodCall. Every
 * switch ends in a default branch, so an unlisted kind takes that branch, and a target of the
 * wrong type fails at the cast. adjustPosition, matchesFormat and createTrackSelections ignore
 * kind and depend only on the target type.
 */
package app.bridge;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;

import codec.CodecDescriptor;
import codec.CodecFilter;
import codec.CodecLookup;

import com.google.common.collect.ImmutableList;
import com.views.wysp.MainActivity;

import dev.fluttercommunity.plus.sensors.SensorsPlugin;

import events.ErrorReporter;

import extractor.SampleIndexer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.CustomViewCallbackFlutterApi;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.CustomViewCallbackHostApi;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.DownloadListenerFlutterApi;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.DownloadListenerHostApi;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.FileChooserParamsFlutterApi;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.GeolocationPermissionsCallbackFlutterApi;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.GeolocationPermissionsCallbackHostApi;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.HttpAuthHandlerFlutterApi;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.InstanceManagerHostApi;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.JavaObjectFlutterApi;

import java.util.List;
import java.util.Objects;

import playback.PlayerEngine;

import timedtext.CueQueue;
import timedtext.EncodedSample;

import trackselection.SelectionParameters;
import trackselection.TrackCandidate;
import trackselection.TrackInfoFactory;

// One adapter class for many callback interfaces; kind selects the behaviour and target is the wrapped object.
public final class CallbackAdapter implements MethodChannel.MethodCallHandler, ListenerSet.Event, Consumer, CodecFilter, TrackInfoFactory, SampleIndexer, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply {
    /**
     * Selects the branch inside each switched method. It is never checked against the target's
     * type, so whoever creates the adapter must pair the two correctly.
     */
    public final int kind;
    /**
     * The object the calls act on; its required type depends on kind and on which interface method
     * runs.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void reply(Object message) {
        // Kinds 20, 22, 24, 25 and 27 pick a Flutter API. Any other kind is treated as JavaObject,
        // so its target must be a JavaObjectFlutterApi.Reply.
        switch (kind) {
            case 20:
                CustomViewCallbackFlutterApi.deliverReply((CustomViewCallbackFlutterApi.Reply) target, message);
                return;
            case 22:
                DownloadListenerFlutterApi.deliverReply((DownloadListenerFlutterApi.Reply) target, message);
                return;
            case 24:
                FileChooserParamsFlutterApi.deliverReply((FileChooserParamsFlutterApi.Reply) target, message);
                return;
            case 25:
                GeolocationPermissionsCallbackFlutterApi.deliverReply((GeolocationPermissionsCallbackFlutterApi.Reply) target, message);
                return;
            case 27:
                HttpAuthHandlerFlutterApi.deliverReply((HttpAuthHandlerFlutterApi.Reply) target, message);
                return;
            default:
                JavaObjectFlutterApi.deliverReply((JavaObjectFlutterApi.Reply) target, message);
                return;
        }
    }

    /**
     * Kind 9 reverses the roles: the argument is the ErrorReporter and the stored target is the
     * Exception it reports. Kind 15 encodes cues into a CueQueue, and every other kind appends the
     * cues to an ImmutableList.Builder target.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 9:
                {
                    ((ErrorReporter) value).reportError((Exception) target);
                    return;
                }
            case 15:
                {
                    CueQueue queue = (CueQueue) target;
                    CuesWithTiming cues = (CuesWithTiming) value;
                    // Checks that the queue has an output before anything is stored, so a queue
                    // without one throws here and keeps no sample.
                    Objects.requireNonNull(queue.output);
                    // The sample keeps the cue start time and carries the CueEncoder bytes for the
                    // cues and their duration.
                    EncodedSample sample = new EncodedSample(cues.startTimeUs, new CueEncoder().encode(cues.cues, cues.durationUs));
                    // Each sample is kept in the queue whether or not it is written now.
                    queue.samples.add(sample);
                    long outputStartTimeUs = queue.outputStartTimeUs;
                    // When outputStartTimeUs is unset, every sample is written at once. Otherwise only
                    // samples starting at or after it are written.
                    if (outputStartTimeUs == C.TIME_UNSET || cues.startTimeUs >= outputStartTimeUs) {
                        queue.write(sample);
                    }
                    return;
                }
            default:
                ((ImmutableList.Builder) target).add((CuesWithTiming) value);
                return;
        }
    }

    /**
     * Maps a time in microseconds to a FLAC sample index, clamped to [0, totalSamples - 1].
     * Example: at 44100 Hz, 2,000,000 us gives 2,000,000 * 44100 / 1,000,000 = 88200; with
     * totalSamples 50000 this is clamped to 49999. Multiplying before dividing keeps sub-second
     * positions from truncating to zero.
     */
    @Override
    public long adjustPosition(long position) {
        FlacStreamMetadata info = (FlacStreamMetadata) target;
        return Util.constrainValue(position * info.sampleRate / C.MICROS_PER_SECOND, 0L, info.totalSamples - 1L);
    }

    /**
     * Ignores kind: target is the Format being matched and candidate is a CodecDescriptor. A
     * descriptor whose MIME type matches neither name is rejected without calling
     * isFormatSupported.
     */
    @Override
    public int matchesFormat(Object candidate) {
        Format format = (Format) target;
        CodecDescriptor descriptor = (CodecDescriptor) candidate;
        // Returns 1 only when the descriptor's MIME type equals format.sampleMimeType or the alternative MIME
        // type and the descriptor supports the format. Otherwise it returns 0.
        return !descriptor.mimeType.equals(format.sampleMimeType) && !descriptor.mimeType.equals(CodecLookup.alternativeMimeType(format)) ? 0 : descriptor.isFormatSupported(format, false) ? 1 : 0;
    }

    /**
     * Ignores kind and builds one TrackCandidate per track in index order, each with the shared
     * parameters and its own support value. support must have at least group.length entries, and
     * an empty group gives an empty list.
     */
    @Override
    public ImmutableList createTrackSelections(int rendererIndex, TrackGroup group, int[] support) {
        SelectionParameters parameters = (SelectionParameters) target;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < group.length; i++) {
            builder.add(new TrackCandidate(rendererIndex, group, i, parameters, support[i]));
        }
        return builder.build();
    }

    /**
     * Any kind other than 21, 23 or 26 is handled by InstanceManagerHostApi, so its target must
     * implement that interface.
     */
    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        switch (kind) {
            case 21:
                CustomViewCallbackHostApi.handleMessage((CustomViewCallbackHostApi) target, message, reply);
                return;
            case 23:
                DownloadListenerHostApi.handleMessage((DownloadListenerHostApi) target, message, reply);
                return;
            case 26:
                GeolocationPermissionsCallbackHostApi.handleMessage((GeolocationPermissionsCallbackHostApi) target, message, reply);
                return;
            default:
                InstanceManagerHostApi.handleMessage((InstanceManagerHostApi) target, message, reply);
                return;
        }
    }

    /**
     * Delivers one player event to a listener, with target as the payload. Kinds 0 and 3 both
     * report media metadata, and kinds 2 and 5 both report cues, through the CueGroup and List
     * overloads respectively. Any kind not listed is treated as a video size change.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((Player.Listener) listener).onMediaMetadataChanged((MediaMetadata) target);
                return;
            case 1:
                ((Player.Listener) listener).onAudioAttributesChanged((AudioAttributes) target);
                return;
            case 2:
                ((Player.Listener) listener).onCues((CueGroup) target);
                return;
            case 3:
                ((Player.Listener) listener).onMediaMetadataChanged(((PlayerEngine) target).state.mediaMetadata);
                return;
            case 4:
                ((Player.Listener) listener).onMetadata((Metadata) target);
                return;
            case 5:
                ((Player.Listener) listener).onCues((List) target);
                return;
            case 6:
                ((Player.Listener) listener).onDeviceInfoChanged((DeviceInfo) target);
                return;
            default:
                ((Player.Listener) listener).onVideoSizeChanged((VideoSize) target);
                return;
        }
    }

    /**
     * Kinds 0 to 2 need a MainActivity target, and any other kind needs a SensorsPlugin target.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (kind) {
            case 0:
                MainActivity.dispatchMediaSaverCall((MainActivity) target, call, result);
                return;
            case 1:
                MainActivity.dispatchFilePickerCall((MainActivity) target, call, result);
                return;
            case 2:
                MainActivity.dispatchSecurityCall((MainActivity) target, call, result);
                return;
            default:
                SensorsPlugin.handleMethodCall((SensorsPlugin) target, call, result);
                return;
        }
    }
}
