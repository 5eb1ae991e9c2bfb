// Small stand-in for the WebView plugin's (webview_flutter_android) callback waiting on a DownloadListenerFlutterApi message.
package io.flutter.plugins.webviewflutter;

public interface r_2 {
    void reply(Object reply);
}
