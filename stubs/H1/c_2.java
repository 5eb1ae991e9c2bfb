package H1;

import M1.a_2;
import M1.b_2;

import O1.f_2;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Flutter engine: c.r is its messenger; it attaches plugins and detaches them when destroyed. */
public class c_2 {
    public final Executor c = new Executor();
    private final Context context;
    private final Map<b_2, a_2> plugins = new LinkedHashMap<>();

    public c_2(Context context) {
        this.context = context;
    }

    public void addPlugin(b_2 plugin) {
        a_2 binding = new a_2(context, c.r);
        plugins.put(plugin, binding);
        plugin.onAttachedToEngine(binding);
    }

    public void destroy() {
        for (Map.Entry<b_2, a_2> plugin : plugins.entrySet()) {
            plugin.getKey().onDetachedFromEngine(plugin.getValue());
        }
        plugins.clear();
    }

    /** Stand-in for the engine's Dart executor, which carries the messenger. */
    public static final class Executor {
        public final f_2 r = new f_2();
    }
}
