// Small stand-in for the WebView plugin's (webview_flutter_android) generated DownloadListenerHostApi.
package io.flutter.plugins.webviewflutter;

public interface GeneratedAndroidWebView$DownloadListenerHostApi {
    void create(long instanceId);
}
