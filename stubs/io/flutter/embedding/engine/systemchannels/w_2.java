// Small stand-in for Flutter's basic message channel reply to an incoming message.
package io.flutter.embedding.engine.systemchannels;

public interface w_2 {
    void reply(Object reply);
}
