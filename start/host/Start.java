/*
 * Runs one channel call from the command line inside the Robolectric environment: main stores the
 * arguments in a system property and runs this class as a JUnit test, since the test method takes
 * no parameters. run splits the call into channel, method and key=value pairs and starts Host. If
 * a picker was opened it plays the answer, then prints the events and the reply.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Starts the app under Robolectric and sends it one method call from the command line:
 * CHANNEL METHOD [KEY=VALUE ...] [--picked=URI|cancel]. A value is true/false, a number,
 * [a,b] (a list of strings), @FILE (the file's bytes) or else a string. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // Spaces between words are kept as single-space joins, and run splits on any whitespace,
        // so a value can never contain a space.
        System.setProperty("wysp.call", String.join(" ", args).trim());
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        // Exits with 1 when run throws, for example on a missing method word or an unreadable
        // @FILE.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        String[] words = System.getProperty("wysp.call").split("\\s+");
        Map<String, Object> arguments = Host.args();
        String picked = null;
        for (int i = 2; i < words.length; i++) {
            // Only the first '=' splits, so "q=a=b" gives key q and value "a=b"; a word without
            // '=' makes pair[1] throw.
            String[] pair = words[i].split("=", 2);
            if (pair[0].equals("--picked")) {
                picked = pair[1];
            } else {
                arguments.put(pair[0], parse(pair[1]));
            }
        }
        Host host = Host.start();
        Host.Reply reply = host.call(words[0], words[1], arguments);
        // With no --picked given, picked is null, so the picker is cancelled just as with
        // --picked=cancel.
        if (!reply.done && shadowOf(host.activity).peekNextStartedActivityForResult() != null) {
            IntentForResult started = host.answer(reply, "cancel".equals(picked) ? null : picked);
            System.out.println("started: " + started.intent.getAction()
                    + " types=" + Arrays.toString(started.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
                    + " output=" + started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        }
        for (Object event : host.events) {
            System.out.println("event: " + event);
        }
        System.out.println("reply: " + reply);
    }

    private static Object parse(String value) throws IOException {
        if (value.startsWith("@")) {
            return Files.readAllBytes(Paths.get(value.substring(1)));
        }
        if (value.equals("true") || value.equals("false")) {
            return Boolean.valueOf(value);
        }
        if (value.startsWith("[") && value.endsWith("]")) {
            String items = value.substring(1, value.length() - 1);
            return items.isEmpty() ? new ArrayList<String>() : Arrays.asList(items.split(","));
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException notInt) {
            try {
                return Double.valueOf(value);
            } catch (NumberFormatException notNumber) {
                return value;
            }
        }
    }
}
