// Small stand-in for the WebView plugin's (webview_flutter_android) generated GeolocationPermissionsCallbackFlutterApi.
package io.flutter.plugins.webviewflutter;

public final class GeneratedAndroidWebView$GeolocationPermissionsCallbackFlutterApi {
    private GeneratedAndroidWebView$GeolocationPermissionsCallbackFlutterApi() {}

    /** Hands the channel's reply to the callback waiting on it. */
    public static void a(x_2 callback, Object reply) {
        callback.reply(reply);
    }
}
