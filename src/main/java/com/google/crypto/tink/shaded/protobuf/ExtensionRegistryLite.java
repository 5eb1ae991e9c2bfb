package com.google.crypto.tink.shaded.protobuf;

public final class ExtensionRegistryLite {
  /**
   * Volatile so that the double-checked lazy setup publishes a fully built instance to other
   * threads.
   */
  public static volatile ExtensionRegistryLite emptyRegistry;

  public static final ExtensionRegistryLite EMPTY_REGISTRY_LITE = new ExtensionRegistryLite();

  public ExtensionRegistryLite() {
  }

  /**
   * Returns the shared empty registry, taken from the full registry class when it is present and
   * falling back to {@link #EMPTY_REGISTRY_LITE} otherwise.
   */
  public static ExtensionRegistryLite getEmptyRegistry() {
    ExtensionRegistryLite result = emptyRegistry;
    if (result == null) {
      synchronized (ExtensionRegistryLite.class) {
        // Read again under the lock, because another thread may have set it in the meantime.
        result = emptyRegistry;
        if (result == null) {
          Class<?> registryClass = ExtensionRegistryFactory.EXTENSION_REGISTRY_CLASS;
          if (registryClass != null) {
            try {
              result = (ExtensionRegistryLite) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
            } catch (Exception e) {
              // Falls back to the built-in empty instance below.
            }
          }
          if (result == null) {
            result = EMPTY_REGISTRY_LITE;
          }
          // The fallback is cached as well, so the reflective lookup runs at most once.
          emptyRegistry = result;
        }
      }
    }
    return result;
  }
}
