// Small stand-in for the WebView plugin's (webview_flutter_android) callback waiting on a FileChooserParamsFlutterApi message.
package io.flutter.plugins.webviewflutter;

public interface u {
    void reply(Object reply);
}
