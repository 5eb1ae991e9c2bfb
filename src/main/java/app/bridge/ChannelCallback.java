/*
 * Stateless handler that answers every method-channel call through the HEVC capability dispatcher.
 */
package app.bridge;

import androidx.media3.common.util.ListenerSet;

import codec.CodecListener;

import com.views.wysp.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import observers.PlaybackObserver;

public final class ChannelCallback implements MethodChannel.MethodCallHandler, ListenerSet.Event, CodecListener {
    /**
     * Only casts the listener, so a null or non-PlaybackObserver listener throws; no observer
     * method is called.
     */
    @Override
    public void invoke(Object listener) {
        ((PlaybackObserver) listener).getClass();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Every call on this channel goes to dispatchHevcCapabilityCall.
        MainActivity.dispatchHevcCapabilityCall(call, result);
    }
}
