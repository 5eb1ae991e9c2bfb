// Small stand-in for the WebView plugin's (webview_flutter_android) message handler of DownloadListenerHostApi.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import java.util.List;

public final class s {
    private s() {}

    /** Calls the api with the message's arguments and replies as C_2.reply says. */
    public static void b(GeneratedAndroidWebView$DownloadListenerHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        List<?> args = (List<?>) message;
        C_2.reply(reply, () -> api.create(((Number) args.get(0)).longValue()));
    }
}
