// Small stand-in for the WebView plugin's (webview_flutter_android) generated FileChooserParamsFlutterApi.
package io.flutter.plugins.webviewflutter;

public final class GeneratedAndroidWebView$FileChooserParamsFlutterApi {
    private GeneratedAndroidWebView$FileChooserParamsFlutterApi() {}

    /** Hands the channel's reply to the callback waiting on it. */
    public static void a(u callback, Object reply) {
        callback.reply(reply);
    }
}
