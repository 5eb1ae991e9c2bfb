package io.flutter.embedding.android;

import H1.c_2;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.plugins.GeneratedPluginRegistrant;

/** Stand-in for Flutter's activity: makes the engine on create and lets the app configure it; there is no Flutter screen. */
public class i_2 extends Activity {
    private c_2 flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new c_2(getApplicationContext());
        configureFlutterEngine(flutterEngine);
    }

    @Override
    protected void onDestroy() {
        flutterEngine.destroy();
        super.onDestroy();
    }

    public void configureFlutterEngine(c_2 flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }

    public c_2 getFlutterEngine() {
        return flutterEngine;
    }
}
