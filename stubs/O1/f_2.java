package O1;

import channel.MethodInvocation;

import io.flutter.embedding.engine.systemchannels.u;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Flutter engine's binary messenger: keeps the handlers by channel name and lets the host side reach them, as Dart would. */
public class f_2 {
    final Map<String, o_2> methodHandlers = new HashMap<>();
    final Map<String, i_2> streamHandlers = new HashMap<>();

    /** Sends a method call to a channel; a channel without a handler answers notImplemented. */
    public void send(String channel, String method, Object arguments, u result) {
        o_2 handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodInvocation(method, arguments), result);
        }
    }

    /** Listens to an event channel; returns false when nothing handles it. */
    public boolean listen(String channel, Object arguments, g_2 events) {
        i_2 handler = streamHandlers.get(channel);
        if (handler != null) {
            handler.onListen(arguments, events);
        }
        return handler != null;
    }
}
