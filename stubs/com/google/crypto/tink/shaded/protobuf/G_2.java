// Small stand-in for the shaded protobuf lite runtime: the parser the messages keep for their default instance.
package com.google.crypto.tink.shaded.protobuf;

public final class G_2 implements E0_2 {}
