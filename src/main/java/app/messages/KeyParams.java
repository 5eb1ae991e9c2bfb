package app.messages;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeyParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyParams DEFAULT_INSTANCE = new KeyParams();
    private ParamsMessage params_;
    private int version_;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyParams.class, DEFAULT_INSTANCE);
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

    public static KeyParams parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object firstArgument, Object secondArgument) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\t", new Object[]{"version_", "params_"});
            case NEW_MUTABLE_INSTANCE:
                return new KeyParams();
            case NEW_BUILDER:
                return new KeyParamsBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Shared parser, created lazily with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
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
    public final MessageLite.Builder toBuilder() {
        return super.toBuilder();
    }
}
