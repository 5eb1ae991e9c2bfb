// Small stand-in for the WebView plugin's (webview_flutter_android) message handler of InstanceManagerHostApi.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import java.util.Arrays;
import java.util.Collections;

public final class C_2 {
    private C_2() {}

    /** Calls the api and replies as {@link #reply} says. */
    public static void b(GeneratedAndroidWebView$InstanceManagerHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        reply(reply, () -> api.clear());
    }

    /** Runs the api call; replies [null] (it returns nothing), or [error class, message, null] when it throws. */
    static void reply(BasicMessageChannel.Reply<Object> reply, Runnable apiCall) {
        try {
            apiCall.run();
        } catch (RuntimeException e) {
            reply.reply(Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null));
            return;
        }
        reply.reply(Collections.singletonList(null));
    }
}
