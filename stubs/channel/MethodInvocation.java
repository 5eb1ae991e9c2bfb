package channel;

import O1.n_2;

/** Stand-in: the bundled libraries' name for Flutter's method call (O1.n_2). */
public class MethodInvocation extends n_2 {
    public MethodInvocation(String method, Object arguments) {
        super(method, arguments);
    }
}
