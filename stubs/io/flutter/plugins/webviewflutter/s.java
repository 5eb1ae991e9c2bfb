// Small stand-in for the WebView plugin's (webview_flutter_android) message handler of DownloadListenerHostApi.
package io.flutter.plugins.webviewflutter;

import io.flutter.embedding.engine.systemchannels.w_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class s {
    private s() {}

    /** Calls the api with the message's arguments; replies [null] (it returns nothing), or [error class, message, null] when it throws. */
    public static void b(GeneratedAndroidWebView$DownloadListenerHostApi api, Object message, w_2 reply) {
        List<?> args = (List<?>) message;
        try {
            api.create(((Number) args.get(0)).longValue());
        } catch (RuntimeException e) {
            reply.reply(Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null));
            return;
        }
        reply.reply(Collections.singletonList(null));
    }
}
