/*
 * Checks that a login answer saved through one AppPreferences instance can be read through a fresh
 * instance on the same context, as after a restart. The answer is encrypted with PayloadCipher
 * under a key formed by joining the two setTmpData values. A payload under any other key must
 * leave no user behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.PayloadCipher;

/**
 * The logged-in user as the server sends it (an encrypted `data` payload under the exchanged key)
 * is kept across a restart; a payload under another key leaves nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferencesLoginTest {
    /**
     * These are the user fields the restarted instance is checked against: email, access token and
     * locale.
     */
    private static final String USER = "{\"user\":{\"id\":\"7\",\"email\":\"ayu@example.org\","
            + "\"first_name\":\"Ayu\",\"access_token\":\"tok-123\",\"locale\":\"id\"}}";

    /**
     * Wraps the encrypted user in a data field, the shape of the server's answer.
     */
    private static String answer(String key) {
        return "{\"data\":\"" + PayloadCipher.encryptAndEncode(USER, key) + "\"}";
    }

    @Test
    public void savedUserIsStillLoggedInAfterRestart() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(context);
        // The two halves set here join to form the key used below: 3f1c0a9b followed by e27d4c55
        // gives 3f1c0a9be27d4c55.
        preferences.setTmpData("3f1c0a9b", "e27d4c55");
        preferences.saveLoginUserJson(answer("3f1c0a9be27d4c55"));

        // A new instance on the same context has only the stored preferences to read from.
        AppPreferences restarted = new AppPreferences(context);
        assertTrue(restarted.isLoggedIn());
        assertEquals("ayu@example.org", restarted.getLoginUser().getEmail());
        assertEquals("tok-123", restarted.getOAuthToken());
        assertEquals("id", restarted.getLocale());
    }

    @Test
    public void userUnderAnotherKeyIsNotKept() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(context);
        preferences.setTmpData("3f1c0a9b", "e27d4c55");
        preferences.saveLoginUserJson(answer("another-key"));

        AppPreferences restarted = new AppPreferences(context);
        assertFalse(restarted.isLoggedIn());
        assertNull(restarted.getLoginUser());
    }
}
