package app.bridge;

import channel.MethodHandler;
import channel.MethodInvocation;
import channel.MethodResult;

import codec.CodecListener;

import com.views.wysp.MainActivity;

import io.flutter.embedding.engine.systemchannels.u;

import observers.PlaybackObserver;

import util.ListenerEvent;

public final class ChannelCallback implements MethodHandler, ListenerEvent, CodecListener {
    @Override
    public void invoke(Object listener) {
        ((PlaybackObserver) listener).getClass();
    }

    @Override
    public void onMethodCall(MethodInvocation call, MethodResult result) {
        // Every call on this channel goes to dispatchHevcCapabilityCall, and result must be a u.
        MainActivity.dispatchHevcCapabilityCall(call, (u) result);
    }
}
