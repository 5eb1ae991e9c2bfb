package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Flutter engine's binary messenger: keeps the handlers by channel name and lets the host side reach them, as Dart would. */
public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();

    /** Sends a method call to a channel; a channel without a handler answers notImplemented. */
    public void send(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    /** Listens to an event channel; returns false when nothing handles it. */
    public boolean listen(String channel, Object arguments, EventChannel.EventSink events) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) {
            handler.onListen(arguments, events);
        }
        return handler != null;
    }
}
