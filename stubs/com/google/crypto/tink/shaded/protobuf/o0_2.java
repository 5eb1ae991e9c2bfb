// Small stand-in for the shaded protobuf lite runtime: the message type.
package com.google.crypto.tink.shaded.protobuf;

public interface o0_2 extends p0_2 {
    n0_2 toBuilder();
}
