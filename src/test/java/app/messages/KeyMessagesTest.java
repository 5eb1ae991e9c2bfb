/*
 * Checks the small message classes against fixed encodings: build from builders, serialize, parse
 * back with the empty extension registry, and compare bytes. The messages that the tests set as
 * params are all default instances, so they encode as empty and only the outer message's fields
 * carry bytes.
 */
package app.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.shaded.protobuf.ByteString.LiteralByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

public class KeyMessagesTest {
    // version 7, empty params, key value {1, 2}
    private static final byte[] WIRE = {8, 7, 18, 0, 26, 2, 1, 2};

    @Test
    public void keyMessageRoundTrips() throws Exception {
        KeyMessageBuilder builder = KeyMessage.newBuilder();
        // Every setter needs copyOnWrite first, so that the builder owns a private copy before it
        // changes it.
        KeyMessage.setParams(builder.copyOnWrite(), KeyMessageParams.getDefaultInstance());
        KeyMessage.setKeyValue(builder.copyOnWrite(), new LiteralByteString(new byte[] {1, 2}));
        byte[] bytes = builder.build().toByteArray();
        // Same as WIRE but without the version, which the builder never sets.
        assertArrayEquals(new byte[] {18, 0, 26, 2, 1, 2}, bytes);
        // Parsing the built bytes and serializing again must give identical bytes.
        assertArrayEquals(bytes, KeyMessage.parseFrom(new LiteralByteString(bytes), ExtensionRegistryLite.getEmptyRegistry()).toByteArray());

        KeyMessage parsed = KeyMessage.parseFrom(new LiteralByteString(WIRE), ExtensionRegistryLite.getEmptyRegistry());
        assertEquals(7, parsed.getVersion());
        assertArrayEquals(new byte[] {1, 2}, parsed.getKeyValue().toByteArray());
        assertArrayEquals(WIRE, parsed.toByteArray());
    }

    @Test
    public void paramsMessagesRoundTrip() throws Exception {
        KeyParamsBuilder params = KeyParams.newBuilder();
        KeyParams.setParams(params.copyOnWrite(), ParamsMessage.getDefaultInstance());
        ParamsWrapperBuilder wrapper = ParamsWrapper.newBuilder();
        ParamsWrapper.setParams(wrapper.copyOnWrite(), ParamsWrapperParams.getDefaultInstance());
        // KeyParams and ParamsWrapper write identical bytes for an empty params message.
        assertArrayEquals(new byte[] {18, 0}, params.build().toByteArray());
        assertArrayEquals(new byte[] {18, 0}, wrapper.build().toByteArray());

        // A version of 3 plus empty params; both message types must read and rewrite it unchanged.
        byte[] wire = {8, 3, 18, 0};
        KeyParams p = KeyParams.parseFrom(new LiteralByteString(wire), ExtensionRegistryLite.getEmptyRegistry());
        ParamsWrapper w = ParamsWrapper.parseFrom(new LiteralByteString(wire), ExtensionRegistryLite.getEmptyRegistry());
        assertArrayEquals(wire, p.toByteArray());
        assertArrayEquals(wire, w.toByteArray());
    }

    @Test
    public void truncatedBytesThrow() {
        // The input ends before the value it announces is complete, so parsing must throw rather
        // than return a partial message.
        assertThrows(InvalidProtocolBufferException.class, () -> KeyMessage.parseFrom(new LiteralByteString(new byte[] {8, 7, 26, 2, 1}), ExtensionRegistryLite.getEmptyRegistry()));
    }

    @Test
    public void toBuilderCopiesParsedMessage() throws Exception {
        KeyMessage parsed = KeyMessage.parseFrom(new LiteralByteString(WIRE), ExtensionRegistryLite.getEmptyRegistry());
        KeyMessageBuilder builder = (KeyMessageBuilder) parsed.toBuilder();
        // Replaces only the key value; the version and params parsed from WIRE stay.
        KeyMessage.setKeyValue(builder.copyOnWrite(), new LiteralByteString(new byte[] {9}));
        assertArrayEquals(new byte[] {8, 7, 18, 0, 26, 1, 9}, builder.build().toByteArray());
        // Changing the builder must leave the parsed message untouched.
        assertArrayEquals(WIRE, parsed.toByteArray());
    }
}
