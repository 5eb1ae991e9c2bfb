/*
 * Connects the media compressor to Flutter. On engine attach it builds one event handler and a
 * compressor that shares it. It registers the compressor on a method channel and the handler on an
 * event channel. On detach it stops the compressor and unregisters both channels.
 */
package com.talrorel.flutter_mm_core;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

/**
 * Android implementation of the `flutter_mm_core` plugin.
 */
public final class ImCorePlugin implements FlutterPlugin {
  private MethodChannel methodChannel;
  private EventChannel eventChannel;
  private ImMediaCompressor mediaCompressor;
  private ImMediaCompressorEventHandler eventHandler;

  /**
   * The same event handler instance goes to the compressor and to the event channel, so progress
   * the compressor reports reaches whatever listener the event channel currently holds.
   */
  private void attach(BinaryMessenger messenger, Context context) {
    ImMediaCompressorEventHandler eventHandler = new ImMediaCompressorEventHandler();
    ImMediaCompressor compressor = new ImMediaCompressor(context, eventHandler);
    MethodChannel methodChannel = new MethodChannel(messenger, "flutter_mm_core/media_compressor");
    methodChannel.setMethodCallHandler(compressor);
    EventChannel eventChannel = new EventChannel(messenger, "flutter_mm_core/media_compressor/events");
    eventChannel.setStreamHandler(eventHandler);
    // The fields are stored only after both channels are registered, because onDetachedFromEngine
    // uses them to undo that registration.
    this.methodChannel = methodChannel;
    this.eventChannel = eventChannel;
    this.eventHandler = eventHandler;
    this.mediaCompressor = compressor;
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    attach(binding.getBinaryMessenger(), binding.getApplicationContext());
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // The null checks cover a detach with no matching attach. dispose runs before the handlers are
    // cleared, so the worker is shut down first.
    if (mediaCompressor != null) {
      mediaCompressor.dispose();
    }
    if (methodChannel != null) {
      methodChannel.setMethodCallHandler(null);
    }
    if (eventChannel != null) {
      eventChannel.setStreamHandler(null);
    }
    mediaCompressor = null;
    eventHandler = null;
    methodChannel = null;
    eventChannel = null;
  }
}
