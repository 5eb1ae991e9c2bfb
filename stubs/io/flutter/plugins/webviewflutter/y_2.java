// Small stand-in for the WebView plugin's (webview_flutter_android) message handler of GeolocationPermissionsCallbackHostApi.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import java.util.List;

public final class y_2 {
    private y_2() {}

    /** Calls the api with the message's arguments and replies as C_2.reply says. */
    public static void b(GeneratedAndroidWebView$GeolocationPermissionsCallbackHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        List<?> args = (List<?>) message;
        C_2.reply(reply, () -> api.invoke(((Number) args.get(0)).longValue(), (String) args.get(1), (Boolean) args.get(2), (Boolean) args.get(3)));
    }
}
