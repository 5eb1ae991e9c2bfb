// Small stand-in for the shaded protobuf lite runtime: what dynamicMethod is asked to do, in its switch order.
package com.google.crypto.tink.shaded.protobuf;

public enum J_2 {
    GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
}
