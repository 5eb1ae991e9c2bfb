package com.talrorel.flutter_mm_core;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Forwards compression progress to the event channel stream.
 *
 * <p>Progress is reported from worker threads; each event is posted to the main handler before
 * it reaches the sink.</p>
 */
public final class ImMediaCompressorEventHandler implements EventChannel.StreamHandler {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * This is read only inside posted tasks, which run in order on the main looper.
   */
  private EventChannel.EventSink eventSink;

  @Override
  public void onListen(Object arguments, EventChannel.EventSink events) {
    this.eventSink = events;
  }

  @Override
  public void onCancel(Object arguments) {
    this.eventSink = null;
  }

  public final void progress(String id, double fractionCompleted) {
    mainHandler.post(() -> {
      // The sink is read once so the check and the call use the same sink. Without a listener, the
      // event is dropped.
      EventChannel.EventSink sink = eventSink;
      if (sink == null) {
        return;
      }
      sink.success(MapsKt.mapOf(
          new Pair<>("id", id),
          new Pair<>("progress", Double.valueOf(fractionCompleted))));
    });
  }
}
