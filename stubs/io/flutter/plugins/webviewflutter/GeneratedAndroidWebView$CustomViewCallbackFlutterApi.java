// Small stand-in for the WebView plugin's (webview_flutter_android) generated CustomViewCallbackFlutterApi.
package io.flutter.plugins.webviewflutter;

public final class GeneratedAndroidWebView$CustomViewCallbackFlutterApi {
    private GeneratedAndroidWebView$CustomViewCallbackFlutterApi() {}

    /** Hands the channel's reply to the callback waiting on it. */
    public static void a(p_2 callback, Object reply) {
        callback.reply(reply);
    }
}
