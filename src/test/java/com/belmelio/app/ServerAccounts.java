package com.belmelio.app;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import stubs.server.PayloadCipher;
import unnamed.AppPreferences;

import static org.junit.Assert.assertTrue;

/**
 * A user of the backend stand-in, logged in as LoginActivity stores the server's answers: the
 * account of POST /api/v18/signup, the token of POST /api/v18/users, the user of GET /api/v18/users.
 */
public final class ServerAccounts {
    private ServerAccounts() {
    }

    /** Signs up with signupJson (for email, password "Secret#123") and logs that user in. */
    public static void signUpAndLogIn(BackendServer server, String email, String signupJson) throws Exception {
        call(server, "POST", "/api/v18/signup", null, signupJson);
        String token = new JSONObject(call(server, "POST", "/api/v18/users", null,
                "{\"email\":\"" + email + "\",\"password\":\"Secret#123\"}")).getString("access_token");
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.setOAuthToken(token);
        preferences.saveLoginUserJson(call(server, "GET", "/api/v18/users", token, null));
        assertTrue("logged in", preferences.isLoggedIn());
    }

    /** One request to the stand-in's account host; the answer's encrypted data, decrypted. */
    public static String call(BackendServer server, String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://msite.hotelbooking.example" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return PayloadCipher.decryptAndDecode(new JSONObject(body).getString("data"), server.payloadKey());
    }
}
