// Small stand-in for the WebView plugin's (webview_flutter_android) generated GeneratedAndroidWebView: the Flutter
// apis hand a channel's reply to the callback waiting on it, and the host apis' message handlers call the api and reply.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class GeneratedAndroidWebView {
    private GeneratedAndroidWebView() {}

    /** Runs the api call; replies [null] (it returns nothing), or [error class, message, null] when it throws. */
    static void reply(BasicMessageChannel.Reply<Object> reply, Runnable apiCall) {
        try {
            apiCall.run();
        } catch (RuntimeException e) {
            reply.reply(Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null));
            return;
        }
        reply.reply(Collections.singletonList(null));
    }

    public static final class CustomViewCallbackFlutterApi {
        private CustomViewCallbackFlutterApi() {}

        /** The callback waiting on a message's answer. */
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Hands the channel's reply to the callback waiting on it. */
        public static void deliverReply(Reply<Object> callback, Object reply) {
            callback.reply(reply);
        }
    }

    public static final class DownloadListenerFlutterApi {
        private DownloadListenerFlutterApi() {}

        /** The callback waiting on a message's answer. */
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Hands the channel's reply to the callback waiting on it. */
        public static void deliverReply(Reply<Object> callback, Object reply) {
            callback.reply(reply);
        }
    }

    public static final class FileChooserParamsFlutterApi {
        private FileChooserParamsFlutterApi() {}

        /** The callback waiting on a message's answer. */
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Hands the channel's reply to the callback waiting on it. */
        public static void deliverReply(Reply<Object> callback, Object reply) {
            callback.reply(reply);
        }
    }

    public static final class GeolocationPermissionsCallbackFlutterApi {
        private GeolocationPermissionsCallbackFlutterApi() {}

        /** The callback waiting on a message's answer. */
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Hands the channel's reply to the callback waiting on it. */
        public static void deliverReply(Reply<Object> callback, Object reply) {
            callback.reply(reply);
        }
    }

    public static final class HttpAuthHandlerFlutterApi {
        private HttpAuthHandlerFlutterApi() {}

        /** The callback waiting on a message's answer. */
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Hands the channel's reply to the callback waiting on it. */
        public static void deliverReply(Reply<Object> callback, Object reply) {
            callback.reply(reply);
        }
    }

    public static final class JavaObjectFlutterApi {
        private JavaObjectFlutterApi() {}

        /** The callback waiting on a message's answer. */
        public interface Reply<T> {
            void reply(T reply);
        }

        /** Hands the channel's reply to the callback waiting on it. */
        public static void deliverReply(Reply<Object> callback, Object reply) {
            callback.reply(reply);
        }
    }

    public interface CustomViewCallbackHostApi {
        void onCustomViewHidden(long identifier);

        /** Calls the api with the message's arguments and replies as {@link GeneratedAndroidWebView#reply} says. */
        static void handleMessage(CustomViewCallbackHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            List<?> args = (List<?>) message;
            GeneratedAndroidWebView.reply(reply, () -> api.onCustomViewHidden(((Number) args.get(0)).longValue()));
        }
    }

    public interface DownloadListenerHostApi {
        void create(long instanceId);

        /** Calls the api with the message's arguments and replies as {@link GeneratedAndroidWebView#reply} says. */
        static void handleMessage(DownloadListenerHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            List<?> args = (List<?>) message;
            GeneratedAndroidWebView.reply(reply, () -> api.create(((Number) args.get(0)).longValue()));
        }
    }

    public interface GeolocationPermissionsCallbackHostApi {
        void invoke(long instanceId, String origin, boolean allow, boolean retain);

        /** Calls the api with the message's arguments and replies as {@link GeneratedAndroidWebView#reply} says. */
        static void handleMessage(GeolocationPermissionsCallbackHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            List<?> args = (List<?>) message;
            GeneratedAndroidWebView.reply(reply, () -> api.invoke(((Number) args.get(0)).longValue(), (String) args.get(1), (Boolean) args.get(2), (Boolean) args.get(3)));
        }
    }

    public interface InstanceManagerHostApi {
        void clear();

        /** Calls the api with the message's arguments and replies as {@link GeneratedAndroidWebView#reply} says. */
        static void handleMessage(InstanceManagerHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            GeneratedAndroidWebView.reply(reply, () -> api.clear());
        }
    }
}
