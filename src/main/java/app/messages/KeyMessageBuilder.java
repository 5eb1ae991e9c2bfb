package app.messages;

/**
 * KeyMessage.dynamicMethod creates this builder from its DEFAULT_INSTANCE, and
 * KeyMessage.newBuilder casts to this type, so both must change together.
 */
public final class KeyMessageBuilder extends com.google.crypto.tink.shaded.protobuf.F_2 implements com.google.crypto.tink.shaded.protobuf.p0_2 {
    public KeyMessageBuilder(com.google.crypto.tink.shaded.protobuf.K_2 defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.K_2 a() {
        return d();
    }

    @Override
    public final Object clone() {
        return e_4();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.o0_2 getDefaultInstanceForType() {
        return this.a;
    }
}
