package app.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.shaded.protobuf.X_2;
import com.google.crypto.tink.shaded.protobuf.m_2;
import com.google.crypto.tink.shaded.protobuf.z_2;
import org.junit.Test;

public class KeyMessagesTest {
    // version 7, empty params, key value {1, 2}
    private static final byte[] WIRE = {8, 7, 18, 0, 26, 2, 1, 2};

    @Test
    public void keyMessageRoundTrips() throws Exception {
        KeyMessageBuilder builder = KeyMessage.newBuilder();
        KeyMessage.setParams(builder.b(), KeyMessageParams.getDefaultInstance());
        KeyMessage.setKeyValue(builder.b(), new m_2(new byte[] {1, 2}));
        byte[] bytes = builder.a().toByteArray();
        assertArrayEquals(new byte[] {18, 0, 26, 2, 1, 2}, bytes);
        assertArrayEquals(bytes, KeyMessage.parseFrom(new m_2(bytes), z_2.a()).toByteArray());

        KeyMessage parsed = KeyMessage.parseFrom(new m_2(WIRE), z_2.a());
        assertEquals(7, parsed.getVersion());
        assertArrayEquals(new byte[] {1, 2}, parsed.getKeyValue().toByteArray());
        assertArrayEquals(WIRE, parsed.toByteArray());
    }

    @Test
    public void paramsMessagesRoundTrip() throws Exception {
        KeyParamsBuilder params = KeyParams.newBuilder();
        KeyParams.setParams(params.b(), ParamsMessage.getDefaultInstance());
        ParamsWrapperBuilder wrapper = ParamsWrapper.newBuilder();
        ParamsWrapper.setParams(wrapper.b(), ParamsWrapperParams.getDefaultInstance());
        assertArrayEquals(new byte[] {18, 0}, params.a().toByteArray());
        assertArrayEquals(new byte[] {18, 0}, wrapper.a().toByteArray());

        byte[] wire = {8, 3, 18, 0};
        KeyParams p = KeyParams.parseFrom(new m_2(wire), z_2.a());
        ParamsWrapper w = ParamsWrapper.parseFrom(new m_2(wire), z_2.a());
        assertArrayEquals(wire, p.toByteArray());
        assertArrayEquals(wire, w.toByteArray());
    }

    @Test
    public void truncatedBytesThrow() {
        assertThrows(X_2.class, () -> KeyMessage.parseFrom(new m_2(new byte[] {8, 7, 26, 2, 1}), z_2.a()));
    }

    @Test
    public void toBuilderCopiesParsedMessage() throws Exception {
        KeyMessage parsed = KeyMessage.parseFrom(new m_2(WIRE), z_2.a());
        KeyMessageBuilder builder = (KeyMessageBuilder) parsed.toBuilder();
        KeyMessage.setKeyValue(builder.b(), new m_2(new byte[] {9}));
        assertArrayEquals(new byte[] {8, 7, 18, 0, 26, 1, 9}, builder.a().toByteArray());
        assertArrayEquals(WIRE, parsed.toByteArray());
    }
}
