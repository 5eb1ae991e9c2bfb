// Small stand-in for the shaded protobuf lite runtime: a message or its builder.
package com.google.crypto.tink.shaded.protobuf;

public interface MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();
}
