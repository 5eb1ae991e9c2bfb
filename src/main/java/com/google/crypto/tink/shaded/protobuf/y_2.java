package com.google.crypto.tink.shaded.protobuf;

public abstract class y_2 {
  /**
   * Null when the registry class cannot be loaded, so readers must check it before use.
   */
  public static final Class<?> a;

  static {
    Class<?> registryClass = null;
    try {
      registryClass = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
      // The full registry is optional; the field stays null without it.
    }
    a = registryClass;
  }
}
