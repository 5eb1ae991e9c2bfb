package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.views.wysp.MainActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The host side of the app under Robolectric, as Flutter's Dart side would be: starts MainActivity
 * with the MediaStore provider stand-in, sends method calls and records replies and compressor
 * events. Start and the tests use it.
 */
public final class Host {
    public static final String EVENTS = "flutter_mm_core/media_compressor/events";
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final List<Object> events = new ArrayList<>();

    private Host(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    public static Host start() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        Host host = new Host(Robolectric.buildActivity(MainActivity.class).setup());
        host.messenger().listen(EVENTS, null, host.events::add);
        return host;
    }

    /** A method call's argument map from key, value pairs. */
    public static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    public BinaryMessenger messenger() {
        return activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    /** Sends a call, then runs the main looper until it is answered or an activity is started for a result. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        messenger().send(channel, method, arguments, reply);
        await(reply);
        return reply;
    }

    /** Plays the started picker or camera: RESULT_OK with the URI, or a cancel when it is null. */
    public IntentForResult answer(Reply reply, String uri) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(Uri.parse(uri)));
        await(reply);
        return started;
    }

    private void await(Reply reply) {
        long end = System.currentTimeMillis() + 30_000;
        while (!reply.done && shadowOf(activity).peekNextStartedActivityForResult() == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records the one reply to a call. */
    public static final class Reply implements MethodChannel.Result {
        public boolean done;
        public boolean notImplemented;
        public Object value;
        public String errorCode;
        public String errorMessage;

        @Override
        public void success(Object result) {
            value = result;
            done = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            done = true;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            done = true;
        }

        @Override
        public String toString() {
            if (!done) {
                return "no reply";
            }
            if (notImplemented) {
                return "notImplemented";
            }
            if (errorCode != null) {
                return "error " + errorCode + ": " + errorMessage;
            }
            return "success " + (value instanceof byte[] ? "byte[" + ((byte[]) value).length + "]" : value);
        }
    }
}
