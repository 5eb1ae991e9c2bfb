// Small stand-in for the shaded protobuf lite runtime: the parser type (GeneratedMessageLite.parseFrom does the parsing).
package com.google.crypto.tink.shaded.protobuf;

public interface Parser {}
