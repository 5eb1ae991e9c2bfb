package app.messages;

public final class KeyMessage extends com.google.crypto.tink.shaded.protobuf.K_2 implements com.google.crypto.tink.shaded.protobuf.p0_2 {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile com.google.crypto.tink.shaded.protobuf.E0_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    private KeyMessageParams params_;
    private int version_;
    private com.google.crypto.tink.shaded.protobuf.n_2 keyValue_ = com.google.crypto.tink.shaded.protobuf.n_2.b;

    static {
        com.google.crypto.tink.shaded.protobuf.K_2.registerDefaultInstance(KeyMessage.class, DEFAULT_INSTANCE);
    }

    public static void clearVersion(KeyMessage keyMessage) {
        keyMessage.version_ = 0;
    }

    public static void setParams(KeyMessage keyMessage, KeyMessageParams keyMessageParams) {
        keyMessageParams.getClass();
        keyMessage.params_ = keyMessageParams;
    }

    public static void setKeyValue(KeyMessage keyMessage, com.google.crypto.tink.shaded.protobuf.m_2 keyValue) {
        keyMessage.keyValue_ = keyValue;
    }

    public static KeyMessageBuilder newBuilder() {
        return (KeyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyMessage parseFrom(com.google.crypto.tink.shaded.protobuf.n_2 data, com.google.crypto.tink.shaded.protobuf.z_2 registry) throws com.google.crypto.tink.shaded.protobuf.X_2 {
        return com.google.crypto.tink.shaded.protobuf.K_2.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(com.google.crypto.tink.shaded.protobuf.J_2 method, Object firstArgument, Object secondArgument) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return com.google.crypto.tink.shaded.protobuf.K_2.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\t\u0003\n", new Object[]{"version_", "params_", "keyValue_"});
            case 3:
                return new KeyMessage();
            case 4:
                return new KeyMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Shared parser, created lazily with double-checked locking
                com.google.crypto.tink.shaded.protobuf.E0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.G_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final com.google.crypto.tink.shaded.protobuf.n_2 getKeyValue() {
        return this.keyValue_;
    }

    public final KeyMessageParams getParams() {
        KeyMessageParams keyMessageParams = this.params_;
        if (keyMessageParams == null) {
            keyMessageParams = KeyMessageParams.getDefaultInstance();
        }
        return keyMessageParams;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.n0_2 toBuilder() {
        return super.toBuilder_2();
    }
}
