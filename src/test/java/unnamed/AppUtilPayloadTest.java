package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import stubs.server.PayloadCipher;

/**
 * The encrypted `data` payloads: what the app sends opens on the server, what the server answers
 * opens in the app, and a payload under another key does not open.
 */
public class AppUtilPayloadTest {
    private static final String JSON = "{\"email\":\"ayu@example.org\",\"name\":\"Ayu Lestari\"}";

    @Test
    public void payloadsOpenOnTheOtherSideWithTheSameKey() {
        String key = "3f1c0a9be27d4c55" + "a01e9b7d3c2f8e64";
        assertEquals(JSON, PayloadCipher.decryptAndDecode(AppUtil.encryptAndEncode(JSON, key), key));
        assertEquals(JSON, AppUtil.decryptAndDecode(PayloadCipher.encryptAndEncode(JSON, key), key));
        // The native secret key stays empty with the stand-in library; it still works as a key.
        assertEquals(JSON, AppUtil.decryptAndDecode(PayloadCipher.encryptAndEncode(JSON, ""), ""));
        // A fresh IV each time: the same text never gives the same payload twice.
        assertNotEquals(AppUtil.encryptAndEncode(JSON, key), AppUtil.encryptAndEncode(JSON, key));
    }

    @Test
    public void payloadUnderAnotherKeyDoesNotOpen() {
        String payload = PayloadCipher.encryptAndEncode(JSON, "first-key");
        String opened;
        try {
            opened = AppUtil.decryptAndDecode(payload, "second-key");
        } catch (Exception expected) {
            return;
        }
        // Rarely the padding still checks out; the text is then garbage, never the request.
        assertNotEquals(JSON, opened);
    }
}
