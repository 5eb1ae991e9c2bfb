package com.google.crypto.tink.shaded.protobuf;

import java.util.Collections;

public final class z_2 {
  /**
   * Volatile so that the double-checked lazy setup publishes a fully built instance to other
   * threads.
   */
  public static volatile z_2 a;

  public static final z_2 b = new z_2();

  public z_2() {
    Collections.emptyMap();
  }

  /**
   * Returns the shared empty registry, taken from the full registry class when it is present and
   * falling back to {@link #b} otherwise.
   */
  public static z_2 a() {
    z_2 result = a;
    if (result == null) {
      synchronized (z_2.class) {
        // Read again under the lock, because another thread may have set it in the meantime.
        result = a;
        if (result == null) {
          Class<?> registryClass = y_2.a;
          if (registryClass != null) {
            try {
              result = (z_2) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
            } catch (Exception e) {
              // Falls back to the built-in empty instance below.
            }
          }
          if (result == null) {
            result = b;
          }
          // The fallback is cached as well, so the reflective lookup runs at most once.
          a = result;
        }
      }
    }
    return result;
  }
}
