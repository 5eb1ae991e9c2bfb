// Small stand-in for the shaded protobuf lite runtime: an immutable byte string.
package com.google.crypto.tink.shaded.protobuf;

public abstract class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(new byte[0]);

    public abstract byte[] toByteArray();

    /** The byte string over a copied array. */
    public static final class LiteralByteString extends ByteString {
        private final byte[] bytes;

        public LiteralByteString(byte[] bytes) {
            this.bytes = bytes.clone();
        }

        @Override
        public byte[] toByteArray() {
            return bytes.clone();
        }
    }
}
