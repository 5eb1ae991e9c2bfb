package io.flutter.embedding.engine.systemchannels;

import channel.MethodResult;

/** Stand-in: the method result the messenger hands on (O1.p_2 under another name). */
public interface u extends MethodResult {}
