// Small stand-in for the WebView plugin's (webview_flutter_android) generated JavaObjectFlutterApi.
package io.flutter.plugins.webviewflutter;

public final class GeneratedAndroidWebView$JavaObjectFlutterApi {
    private GeneratedAndroidWebView$JavaObjectFlutterApi() {}

    /** Hands the channel's reply to the callback waiting on it. */
    public static void a(D_2 callback, Object reply) {
        callback.reply(reply);
    }
}
