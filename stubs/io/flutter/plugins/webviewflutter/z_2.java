// Small stand-in for the WebView plugin's (webview_flutter_android) callback waiting on a HttpAuthHandlerFlutterApi message.
package io.flutter.plugins.webviewflutter;

public interface z_2 {
    void reply(Object reply);
}
