// Small stand-in for the shaded protobuf lite runtime: the byte string over a copied array.
package com.google.crypto.tink.shaded.protobuf;

public final class m_2 extends n_2 {
    private final byte[] bytes;

    public m_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }
}
