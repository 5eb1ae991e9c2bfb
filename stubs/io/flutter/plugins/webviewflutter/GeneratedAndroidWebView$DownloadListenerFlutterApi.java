// Small stand-in for the WebView plugin's (webview_flutter_android) generated DownloadListenerFlutterApi.
package io.flutter.plugins.webviewflutter;

public final class GeneratedAndroidWebView$DownloadListenerFlutterApi {
    private GeneratedAndroidWebView$DownloadListenerFlutterApi() {}

    /** Hands the channel's reply to the callback waiting on it. */
    public static void a(r_2 callback, Object reply) {
        callback.reply(reply);
    }
}
