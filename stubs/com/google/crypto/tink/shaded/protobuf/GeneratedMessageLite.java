// Small stand-in for the shaded protobuf lite runtime: the message base, coding the fields its info string declares.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite implements MessageLite {
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Info[]> INFOS = new ConcurrentHashMap<>();

    /** kind: 0x0b uint32, 9 message, 10 bytes (the only ones handled). */
    private record Info(int number, int kind, Field field) {}

    /** What dynamicMethod is asked to do, in its switch order. */
    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** The parser the messages keep for their default instance (parseFrom does the parsing). */
    public static final class DefaultInstanceBasedParser implements Parser {}

    public abstract Object dynamicMethod(MethodToInvoke method, Object firstArgument, Object secondArgument);

    protected static <T extends GeneratedMessageLite> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /** info: flags, field count, with fields 8 more header chars, then number and kind of each field named in objects. */
    protected static Object newMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        Info[] fields = new Info[info.charAt(1)];
        try {
            for (int i = 0; i < fields.length; i++) {
                Field field = defaultInstance.getClass().getDeclaredField((String) objects[i]);
                field.setAccessible(true);
                fields[i] = new Info(info.charAt(10 + 2 * i), info.charAt(11 + 2 * i) & 0xff, field);
            }
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }

    private Info[] fields() {
        return INFOS.computeIfAbsent(getClass(), c -> (Info[]) dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO, null, null));
    }

    protected final Builder createBuilder() {
        return (Builder) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
    }

    /** A builder that starts from this message, copying it before the first write. */
    @Override
    public MessageLite.Builder toBuilder() {
        Builder builder = createBuilder();
        builder.instance = this;
        return builder;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return (MessageLite) dynamicMethod(MethodToInvoke.GET_DEFAULT_INSTANCE, null, null);
    }

    final GeneratedMessageLite copy() throws IllegalAccessException {
        GeneratedMessageLite copy = (GeneratedMessageLite) dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        for (Info f : fields()) {
            f.field().set(copy, f.field().get(this));
        }
        return copy;
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (Info f : fields()) {
                Object value = f.field().get(this);
                // Fields of any kind other than the three handled are left out silently in this
                // stub, whereas protobuf serializes every field type.
                if (f.kind() == 11 && (int) value != 0) {
                    out.writeUInt32(f.number(), (int) value);
                } else if (f.kind() == 9 && value != null) {
                    out.writeByteArray(f.number(), ((GeneratedMessageLite) value).toByteArray());
                } else if (f.kind() == 10 && ((ByteString) value).toByteArray().length > 0) {
                    out.writeByteArray(f.number(), ((ByteString) value).toByteArray());
                }
            }
            out.flush();
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends GeneratedMessageLite> T parseFrom(T defaultInstance, ByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        try {
            // The registry argument is ignored in this stub, whereas protobuf uses it to resolve
            // extension fields.
            return (T) ((GeneratedMessageLite) defaultInstance).parse(CodedInputStream.newInstance(data.toByteArray()));
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private GeneratedMessageLite parse(CodedInputStream in) throws IOException, ReflectiveOperationException {
        GeneratedMessageLite message = copy();
        for (int tag; (tag = in.readTag()) != 0; ) {
            Info f = null;
            for (Info i : fields()) {
                if (i.number() == tag >>> 3 && (tag & 7) == (i.kind() == 11 ? 0 : 2)) {
                    f = i;
                }
            }
            if (f == null) {
                // Unknown fields are dropped in this stub, whereas protobuf lite keeps them and
                // writes them back out.
                in.skipField(tag);
            } else if (f.kind() == 11) {
                f.field().setInt(message, in.readUInt32());
            } else if (f.kind() == 10) {
                f.field().set(message, new ByteString.LiteralByteString(in.readByteArray()));
            } else {
                Class<?> type = f.field().getType();
                Class.forName(type.getName(), true, type.getClassLoader()); // registers its default
                // A second occurrence of a message field replaces the first one here, whereas
                // protobuf merges the two messages.
                f.field().set(message, DEFAULTS.get(type).parse(CodedInputStream.newInstance(in.readByteArray())));
            }
        }
        return message;
    }

    /** The message builder, copying a shared instance before a write. */
    public abstract static class Builder implements MessageLite.Builder {
        protected final GeneratedMessageLite defaultInstance;
        GeneratedMessageLite instance;
        boolean shared = true;

        protected Builder(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
            instance = defaultInstance;
        }

        /** The instance being built, for the message's static setters; copied first while shared. */
        @SuppressWarnings("unchecked")
        public final <T extends GeneratedMessageLite> T copyOnWrite() {
            if (shared) {
                try {
                    instance = instance.copy();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                shared = false;
            }
            return (T) instance;
        }

        public final GeneratedMessageLite buildPartial() {
            shared = true;
            return instance;
        }

        /** A second builder that starts from what this one has built. */
        public final Builder cloneBuilder() {
            Builder clone = defaultInstance.createBuilder();
            clone.instance = buildPartial();
            return clone;
        }

        public abstract GeneratedMessageLite build();
    }
}
