package io.flutter.plugin.common;

/** Stand-in for Flutter's event channel: setStreamHandler sets the channel's stream handler on the messenger, null clears it. */
public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.streamHandlers.remove(name);
        } else {
            messenger.streamHandlers.put(name, handler);
        }
    }

    /** Stand-in for Flutter's event channel stream handler. */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /** Stand-in for Flutter's event sink. */
    public interface EventSink {
        void success(Object event);
    }
}
