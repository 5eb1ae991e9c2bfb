package io.flutter.plugins;

import com.talrorel.flutter_mm_core.ImCorePlugin;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers the app's plugins with the engine. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new ImCorePlugin());
    }
}
