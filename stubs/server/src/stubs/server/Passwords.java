/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * Salted password hashes for the users the server creates (PBKDF2 with HMAC-SHA256), and the
 * password rule it checks, the same one the app checks before it sends (RegisterActivity and
 * ChangePasswordActivity use the "password_regex" label, or this built-in pattern).
 */
package stubs.server;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Pattern;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Passwords {
    static final Pattern RULE = Pattern.compile("^(?=.*\\d)(?=.*[!@#$%^&*-+=_])(?=.*[a-z])(?=.*[A-Z]).{8,}$");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int ROUNDS = 20000;

    private Passwords() {
    }

    /** "salt$hash", both Base64. */
    static String hash(String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        return Base64.getEncoder().encodeToString(salt) + "$" + Base64.getEncoder().encodeToString(derive(password, salt));
    }

    static boolean matches(String password, String stored) {
        if (password == null || stored == null || !stored.contains("$")) {
            return false;
        }
        String[] parts = stored.split("\\$", 2);
        byte[] salt = Base64.getDecoder().decode(parts[0]);
        byte[] expected = Base64.getDecoder().decode(parts[1]);
        return MessageDigest.isEqual(expected, derive(password, salt));
    }

    /** Null when the password is acceptable, else the message the app shows. */
    static String problem(String password) {
        if (password == null || password.isEmpty()) {
            return "Password is required.";
        }
        if (password.length() < 8) {
            return "Password must be at least 8 characters.";
        }
        if (!RULE.matcher(password).matches()) {
            return "Use at least 8 characters with an uppercase letter, a lowercase letter, a number and a symbol.";
        }
        return null;
    }

    private static byte[] derive(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ROUNDS, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
