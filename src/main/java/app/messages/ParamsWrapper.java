package app.messages;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class ParamsWrapper extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final ParamsWrapper DEFAULT_INSTANCE = new ParamsWrapper();
    private ParamsWrapperParams params_;
    private int version_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ParamsWrapper.class, DEFAULT_INSTANCE);
    }

    public static void clearVersion(ParamsWrapper paramsWrapper) {
        paramsWrapper.version_ = 0;
    }

    public static void setParams(ParamsWrapper paramsWrapper, ParamsWrapperParams paramsWrapperParams) {
        paramsWrapperParams.getClass();
        paramsWrapper.params_ = paramsWrapperParams;
    }

    public static ParamsWrapperBuilder newBuilder() {
        return (ParamsWrapperBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ParamsWrapper parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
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
                return new ParamsWrapper();
            case NEW_BUILDER:
                return new ParamsWrapperBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Shared parser, created lazily with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ParamsWrapper.class) {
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

    public final ParamsWrapperParams getParams() {
        ParamsWrapperParams paramsWrapperParams = this.params_;
        if (paramsWrapperParams == null) {
            paramsWrapperParams = ParamsWrapperParams.getDefaultInstance();
        }
        return paramsWrapperParams;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return super.toBuilder();
    }
}
