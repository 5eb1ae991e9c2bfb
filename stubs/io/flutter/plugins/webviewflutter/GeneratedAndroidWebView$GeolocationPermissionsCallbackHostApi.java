// Small stand-in for the WebView plugin's (webview_flutter_android) generated GeolocationPermissionsCallbackHostApi.
package io.flutter.plugins.webviewflutter;

public interface GeneratedAndroidWebView$GeolocationPermissionsCallbackHostApi {
    void invoke(long instanceId, String origin, boolean allow, boolean retain);
}
