package app.messages;

public final class KeyParams extends com.google.crypto.tink.shaded.protobuf.K_2 implements com.google.crypto.tink.shaded.protobuf.p0_2 {
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile com.google.crypto.tink.shaded.protobuf.E0_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyParams DEFAULT_INSTANCE = new KeyParams();
    private ParamsMessage params_;
    private int version_;

    static {
        com.google.crypto.tink.shaded.protobuf.K_2.registerDefaultInstance(KeyParams.class, DEFAULT_INSTANCE);
    }

    public static void clearVersion(KeyParams keyParams) {
        keyParams.version_ = 0;
    }

    public static void setParams(KeyParams keyParams, ParamsMessage paramsMessage) {
        paramsMessage.getClass();
        keyParams.params_ = paramsMessage;
    }

    public static KeyParamsBuilder newBuilder() {
        return (KeyParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyParams parseFrom(com.google.crypto.tink.shaded.protobuf.n_2 data, com.google.crypto.tink.shaded.protobuf.z_2 registry) throws com.google.crypto.tink.shaded.protobuf.X_2 {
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
                return com.google.crypto.tink.shaded.protobuf.K_2.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\t", new Object[]{"version_", "params_"});
            case 3:
                return new KeyParams();
            case 4:
                return new KeyParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Shared parser, created lazily with double-checked locking
                com.google.crypto.tink.shaded.protobuf.E0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyParams.class) {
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

    public final ParamsMessage getParams() {
        ParamsMessage paramsMessage = this.params_;
        if (paramsMessage == null) {
            paramsMessage = ParamsMessage.getDefaultInstance();
        }
        return paramsMessage;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.n0_2 toBuilder() {
        return super.toBuilder_2();
    }
}
