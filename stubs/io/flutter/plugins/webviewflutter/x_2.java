// Small stand-in for the WebView plugin's (webview_flutter_android) callback waiting on a GeolocationPermissionsCallbackFlutterApi message.
package io.flutter.plugins.webviewflutter;

public interface x_2 {
    void reply(Object reply);
}
