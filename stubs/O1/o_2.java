package O1;

/** Stand-in for Flutter's method call handler. */
public interface o_2 {
    void onMethodCall(n_2 call, p_2 result);
}
