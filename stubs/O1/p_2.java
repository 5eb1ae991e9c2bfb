package O1;

/** Stand-in for Flutter's method result: the reply to one method call. */
public interface p_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
