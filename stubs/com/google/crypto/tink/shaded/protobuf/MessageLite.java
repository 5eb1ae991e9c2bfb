// Small stand-in for the shaded protobuf lite runtime: the message type and its builder type.
package com.google.crypto.tink.shaded.protobuf;

public interface MessageLite extends MessageLiteOrBuilder {
    Builder toBuilder();

    interface Builder extends MessageLiteOrBuilder {}
}
