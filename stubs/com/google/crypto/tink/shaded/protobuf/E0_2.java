// Small stand-in for the shaded protobuf lite runtime: the parser type (K_2.parseFrom does the parsing).
package com.google.crypto.tink.shaded.protobuf;

public interface E0_2 {}
