// Small stand-in for Flutter's basic message channel handler: answers one incoming message.
package channel;

import io.flutter.embedding.engine.systemchannels.w_2;

public interface IncomingMessageHandler {
    void setUpHostApi(Object message, w_2 reply);
}
