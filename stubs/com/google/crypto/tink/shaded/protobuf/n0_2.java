// Small stand-in for the shaded protobuf lite runtime: the message builder type.
package com.google.crypto.tink.shaded.protobuf;

public interface n0_2 extends p0_2 {}
