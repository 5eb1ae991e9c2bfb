package com.talrorel.flutter_mm_core;

import M1.a_2;
import M1.b_2;

import O1.f_2;
import O1.j_2;
import O1.q_2;

import android.content.Context;

/**
 * Android implementation of the `flutter_mm_core` plugin.
 */
public final class ImCorePlugin implements b_2 {
  private q_2 methodChannel;
  private j_2 eventChannel;
  private ImMediaCompressor mediaCompressor;
  private ImMediaCompressorEventHandler eventHandler;

  /**
   * The handler is built first because the compressor reports progress through it.
   */
  private void attach(f_2 messenger, android.content.Context context) {
    ImMediaCompressorEventHandler eventHandler = new ImMediaCompressorEventHandler();
    ImMediaCompressor compressor = new ImMediaCompressor(context, eventHandler);
    q_2 methodChannel = new q_2(messenger, "flutter_mm_core/media_compressor");
    methodChannel.b(compressor);
    j_2 eventChannel = new j_2(messenger, "flutter_mm_core/media_compressor/events");
    eventChannel.a(eventHandler);
    this.methodChannel = methodChannel;
    this.eventChannel = eventChannel;
    this.eventHandler = eventHandler;
    this.mediaCompressor = compressor;
  }

  @Override
  public void onAttachedToEngine(a_2 binding) {
    f_2 messenger = binding.b;
    android.content.Context context = binding.a;
    attach(messenger, context);
  }

  @Override
  public void onDetachedFromEngine(a_2 binding) {
    // Stopping the worker first means no queued job outlives the detach.
    if (mediaCompressor != null) {
      mediaCompressor.dispose();
    }
    if (methodChannel != null) {
      methodChannel.b(null);
    }
    if (eventChannel != null) {
      eventChannel.a(null);
    }
    // The fields are cleared so a later attach starts fresh, and the null checks make a second
    // detach a no-op.
    mediaCompressor = null;
    eventHandler = null;
    methodChannel = null;
    eventChannel = null;
  }
}
