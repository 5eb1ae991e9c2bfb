// Small stand-in for Flutter's basic message channel parts: the handler of an incoming message and the reply to a message.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    private BasicMessageChannel() {}

    /** Answers one incoming message. */
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    /** Takes the answer to a message. */
    public interface Reply<T> {
        void reply(T reply);
    }
}
