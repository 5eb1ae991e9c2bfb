package channel;

import O1.p_2;

/** Stand-in: the bundled libraries' name for Flutter's method result (O1.p_2). */
public interface MethodResult extends p_2 {}
