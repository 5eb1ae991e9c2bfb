/*
 * Protobuf-lite builder for ParamsWrapper. ParamsWrapper.newBuilder obtains it through the
 * NEW_BUILDER case, which passes in ParamsWrapper's shared default instance.
 */
package app.messages;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class ParamsWrapperBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ParamsWrapperBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final GeneratedMessageLite build() {
        return buildPartial();
    }

    @Override
    public final Object clone() {
        // Produces a new builder holding this builder's current field values, by way of the base
        // class's cloneBuilder.
        return cloneBuilder();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
