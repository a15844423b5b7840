package network;

import org.junit.Test;

import app.signal.SignalMessage;
import util.JsonUtils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** CallEventListener rests on JsonUtils giving null, not throwing, for text that is not a SignalMessage. */
public class JsonUtilsTest {

    @Test
    public void nullOnTextThatIsNotTheJson() {
        assertNull(JsonUtils.fromJson("readytoconnect", SignalMessage.class));
        assertNull(JsonUtils.fromJson("[1,2]", SignalMessage.class));
        assertTrue(JsonUtils.fromJson("{\"isInitiator\":true}", SignalMessage.class).isInitiator);
    }
}
