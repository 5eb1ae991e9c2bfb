package com.google.crypto.tink.shaded.protobuf;

/**
 * Declares no members of its own beyond those inherited from p0_2.
 */
public interface y0_2 extends p0_2 {}
