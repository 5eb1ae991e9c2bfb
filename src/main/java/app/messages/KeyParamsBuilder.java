package app.messages;

public final class KeyParamsBuilder extends com.google.crypto.tink.shaded.protobuf.F_2 implements com.google.crypto.tink.shaded.protobuf.p0_2 {
    /**
     * Pass the default instance of the message this builder serves, as the sibling message classes
     * do with DEFAULT_INSTANCE.
     */
    public KeyParamsBuilder(com.google.crypto.tink.shaded.protobuf.K_2 defaultInstance) {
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
