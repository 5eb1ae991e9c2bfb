// Small stand-in for the shaded protobuf lite runtime: an immutable byte string.
package com.google.crypto.tink.shaded.protobuf;

public abstract class n_2 {
    public static final n_2 b = new m_2(new byte[0]);

    public abstract byte[] toByteArray();
}
