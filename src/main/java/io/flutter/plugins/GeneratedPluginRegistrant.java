package io.flutter.plugins;

import H1.c_2;

import com.talrorel.flutter_mm_core.ImCorePlugin;

/** Registers the app's plugins with the engine. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(c_2 flutterEngine) {
        flutterEngine.addPlugin(new ImCorePlugin());
    }
}
