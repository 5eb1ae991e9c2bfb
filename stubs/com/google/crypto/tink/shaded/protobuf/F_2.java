// Small stand-in for the shaded protobuf lite runtime: the message builder, copying a shared instance before a write.
package com.google.crypto.tink.shaded.protobuf;

public abstract class F_2 implements n0_2 {
    protected final K_2 a;
    K_2 instance;
    boolean shared = true;

    protected F_2(K_2 defaultInstance) {
        a = defaultInstance;
        instance = defaultInstance;
    }

    /** The instance being built, for the message's static setters; copied first while shared. */
    @SuppressWarnings("unchecked")
    public final <T extends K_2> T b() {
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

    public final K_2 d() {
        shared = true;
        return instance;
    }

    public final F_2 e_4() {
        F_2 clone = a.createBuilder();
        clone.instance = d();
        return clone;
    }

    public abstract K_2 a();
}
