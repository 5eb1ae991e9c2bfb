// Small stand-in for Flutter's basic message channel reply: takes the answer to a sent message.
package channel;

public interface ReplyCallback {
    void dispatchFlutterApi(Object message);
}
