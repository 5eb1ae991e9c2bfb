package app.messages;

public final class ParamsMessage extends com.google.crypto.tink.shaded.protobuf.K_2 implements com.google.crypto.tink.shaded.protobuf.p0_2 {
    private static volatile com.google.crypto.tink.shaded.protobuf.E0_2 PARSER = null;
    private static final ParamsMessage DEFAULT_INSTANCE = new ParamsMessage();

    static {
        com.google.crypto.tink.shaded.protobuf.K_2.registerDefaultInstance(ParamsMessage.class, DEFAULT_INSTANCE);
    }

    public static ParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.crypto.tink.shaded.protobuf.J_2 method, Object firstArgument, Object secondArgument) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return com.google.crypto.tink.shaded.protobuf.K_2.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ParamsMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.crypto.tink.shaded.protobuf.E0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ParamsMessage.class) {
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

    @Override
    public final com.google.crypto.tink.shaded.protobuf.n0_2 toBuilder() {
        return super.toBuilder_2();
    }
}
