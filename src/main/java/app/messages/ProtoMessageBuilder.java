/*
 * Protobuf-lite builder that wraps whichever default instance it is constructed with. build
 * returns buildPartial with no initialization check, and getDefaultInstanceForType returns that
 * same instance.
 */
package app.messages;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final GeneratedMessageLite build() {
        return buildPartial();
    }

    @Override
    public final Object clone() {
        // Returns a new builder holding this builder's current field values.
        return cloneBuilder();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
