package channel;

import O1.n_2;
import O1.o_2;
import O1.p_2;

/** Stand-in: the bundled libraries' name for Flutter's method call handler (O1.o_2). */
public interface MethodHandler extends o_2 {
    void onMethodCall(MethodInvocation call, MethodResult result);

    @Override
    default void onMethodCall(n_2 call, p_2 result) {
        onMethodCall((MethodInvocation) call, (MethodResult) result);
    }
}
