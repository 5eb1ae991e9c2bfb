// Small stand-in for the WebView plugin's (webview_flutter_android) generated InstanceManagerHostApi.
package io.flutter.plugins.webviewflutter;

public interface GeneratedAndroidWebView$InstanceManagerHostApi {
    void clear();
}
