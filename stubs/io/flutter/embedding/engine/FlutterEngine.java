package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Flutter engine: its Dart executor carries the messenger; it attaches plugins and detaches them when destroyed. */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Context context;
    private final Map<FlutterPlugin, FlutterPlugin.FlutterPluginBinding> plugins = new LinkedHashMap<>();

    public FlutterEngine(Context context) {
        this.context = context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugin -> {
            FlutterPlugin.FlutterPluginBinding binding =
                    new FlutterPlugin.FlutterPluginBinding(context, dartExecutor.getBinaryMessenger());
            // Adding a plugin again attaches it a second time here, where Flutter's engine skips a
            // plugin class it already holds.
            plugins.put(plugin, binding);
            plugin.onAttachedToEngine(binding);
        };
    }

    public void destroy() {
        for (Map.Entry<FlutterPlugin, FlutterPlugin.FlutterPluginBinding> plugin : plugins.entrySet()) {
            plugin.getKey().onDetachedFromEngine(plugin.getValue());
        }
        plugins.clear();
    }
}
