// Small stand-in for the WebView plugin's (webview_flutter_android) generated CustomViewCallbackHostApi.
package io.flutter.plugins.webviewflutter;

public interface GeneratedAndroidWebView$CustomViewCallbackHostApi {
    void onCustomViewHidden(long identifier);
}
