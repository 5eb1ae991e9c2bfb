// Small stand-in for the WebView plugin's (webview_flutter_android) generated HttpAuthHandlerFlutterApi.
package io.flutter.plugins.webviewflutter;

public final class GeneratedAndroidWebView$HttpAuthHandlerFlutterApi {
    private GeneratedAndroidWebView$HttpAuthHandlerFlutterApi() {}

    /** Hands the channel's reply to the callback waiting on it. */
    public static void a(z_2 callback, Object reply) {
        callback.reply(reply);
    }
}
