package com.google.crypto.tink.shaded.protobuf;

/**
 * Declares no members of its own beyond those inherited from MessageLiteOrBuilder.
 */
public interface y0_2 extends MessageLiteOrBuilder {}
