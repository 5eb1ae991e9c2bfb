// Small stand-in for the WebView plugin's (webview_flutter_android) callback waiting on a CustomViewCallbackFlutterApi message.
package io.flutter.plugins.webviewflutter;

public interface p_2 {
    void reply(Object reply);
}
