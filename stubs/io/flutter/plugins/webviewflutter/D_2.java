// Small stand-in for the WebView plugin's (webview_flutter_android) callback waiting on a JavaObjectFlutterApi message.
package io.flutter.plugins.webviewflutter;

public interface D_2 {
    void reply(Object reply);
}
