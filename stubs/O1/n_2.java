package O1;

import java.util.Map;

/** Stand-in for Flutter's method call: a is the method, b the arguments. */
public class n_2 {
    public final String a;
    public final Object b;

    public n_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The argument under key, or null when the arguments are no map. */
    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        return b instanceof Map ? (T) ((Map<?, ?>) b).get(key) : null;
    }
}
