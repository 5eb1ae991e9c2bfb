package com.google.crypto.tink.shaded.protobuf;

public abstract class ExtensionRegistryFactory {
  /**
   * Null when the registry class cannot be loaded, so readers must check it before use.
   */
  public static final Class<?> EXTENSION_REGISTRY_CLASS;

  static {
    Class<?> registryClass = null;
    try {
      registryClass = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
      // The full registry is optional; the field stays null without it.
    }
    EXTENSION_REGISTRY_CLASS = registryClass;
  }
}
