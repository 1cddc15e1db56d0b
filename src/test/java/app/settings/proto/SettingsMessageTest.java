/*
 * Checks that the default settings message answers dynamicMethod by operation number: 1 gives byte
 * 1, 3 gives info whose default instance is the message, 4 gives a new message, 5 a
 * SettingsMessageBuilder, and 6 the default itself.
 */
package app.settings.proto;

import org.junit.Test;

import static org.junit.Assert.*;

public class SettingsMessageTest {

    @Test
    public void answersEachOperationByNumber() {
        SettingsMessage message = SettingsMessage.getDefaultInstance();
        assertSame(message, GeneratedMessageLite.getDefaultInstance(SettingsMessage.class));
        assertEquals((byte) 1, message.dynamicMethod(1, null, null));
        assertSame(message, ((RawMessageInfo) message.dynamicMethod(3, null, null)).getDefaultInstance());
        assertNotSame(message, (SettingsMessage) message.dynamicMethod(4, null, null));
        assertTrue(message.dynamicMethod(5, null, null) instanceof SettingsMessageBuilder);
        assertSame(message, message.dynamicMethod(6, null, null));
    }
}
