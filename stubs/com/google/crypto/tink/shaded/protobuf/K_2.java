// Small stand-in for the shaded protobuf lite runtime: the message base, coding the fields its info string declares.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class K_2 implements o0_2 {
    private static final Map<Class<?>, K_2> DEFAULTS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Info[]> INFOS = new ConcurrentHashMap<>();

    /** kind: 0x0b uint32, 9 message, 10 bytes (the only ones handled). */
    private record Info(int number, int kind, Field field) {}

    public abstract Object dynamicMethod(J_2 method, Object firstArgument, Object secondArgument);

    protected static <T extends K_2> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /** info: flags, field count, with fields 8 more header chars, then number and kind of each field named in objects. */
    protected static Object newMessageInfo(K_2 defaultInstance, String info, Object[] objects) {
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
        return INFOS.computeIfAbsent(getClass(), c -> (Info[]) dynamicMethod(J_2.BUILD_MESSAGE_INFO, null, null));
    }

    protected final F_2 createBuilder() {
        return (F_2) dynamicMethod(J_2.NEW_BUILDER, null, null);
    }

    protected final F_2 toBuilder_2() {
        F_2 builder = createBuilder();
        builder.instance = this;
        return builder;
    }

    @Override
    public o0_2 getDefaultInstanceForType() {
        return (o0_2) dynamicMethod(J_2.GET_DEFAULT_INSTANCE, null, null);
    }

    final K_2 copy() throws IllegalAccessException {
        K_2 copy = (K_2) dynamicMethod(J_2.NEW_MUTABLE_INSTANCE, null, null);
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
                if (f.kind() == 11 && (int) value != 0) {
                    out.writeUInt32(f.number(), (int) value);
                } else if (f.kind() == 9 && value != null) {
                    out.writeByteArray(f.number(), ((K_2) value).toByteArray());
                } else if (f.kind() == 10 && ((n_2) value).toByteArray().length > 0) {
                    out.writeByteArray(f.number(), ((n_2) value).toByteArray());
                }
            }
            out.flush();
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends K_2> T parseFrom(T defaultInstance, n_2 data, z_2 registry) throws X_2 {
        try {
            return (T) ((K_2) defaultInstance).parse(CodedInputStream.newInstance(data.toByteArray()));
        } catch (IOException e) {
            throw new X_2(e.getMessage());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private K_2 parse(CodedInputStream in) throws IOException, ReflectiveOperationException {
        K_2 message = copy();
        for (int tag; (tag = in.readTag()) != 0; ) {
            Info f = null;
            for (Info i : fields()) {
                if (i.number() == tag >>> 3 && (tag & 7) == (i.kind() == 11 ? 0 : 2)) {
                    f = i;
                }
            }
            if (f == null) {
                in.skipField(tag);
            } else if (f.kind() == 11) {
                f.field().setInt(message, in.readUInt32());
            } else if (f.kind() == 10) {
                f.field().set(message, new m_2(in.readByteArray()));
            } else {
                Class<?> type = f.field().getType();
                Class.forName(type.getName(), true, type.getClassLoader()); // registers its default
                f.field().set(message, DEFAULTS.get(type).parse(CodedInputStream.newInstance(in.readByteArray())));
            }
        }
        return message;
    }
}
