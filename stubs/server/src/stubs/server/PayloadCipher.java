/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * The encrypted "data" payloads. The app sends a request's fields as one JSON text under "data"
 * (AppUtil/CryptoUtils/CommonUtils.encryptAndEncode(json, key)) and reads answers whose fields
 * come back the same way (decryptAndDecode(data, key)). The key is a plain string:
 *   - prefs.tmpData / prefs.getEncryptionKey(): the two halves that /api/v12/global_settings
 *     hands out (club_memberships_detail + red_analytic_detail, concatenated by setTmpData);
 *   - prefs.getSecretKey(): from the native AppSK, which the stand-in library leaves empty ("").
 * The bodies of encryptAndEncode/decryptAndDecode are not in the recovered tree, so this class is
 * the one definition both sides use:
 *   key bytes = SHA-256(UTF-8(key))            (any string works, the empty one too)
 *   iv        = 16 random bytes
 *   cipher    = AES/CBC/PKCS5Padding
 *   data      = Base64 (standard alphabet, padded, no line breaks) of iv || ciphertext
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PayloadCipher {
    private static final SecureRandom RANDOM = new SecureRandom();

    private PayloadCipher() {
    }

    public static String encryptAndEncode(String plain, String key) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns null when the text is not a payload made with this key. */
    public static String decryptAndDecode(String data, String key) {
        if (data == null) {
            return null;
        }
        try {
            // A "+" that reached a query string unescaped arrives as a space.
            byte[] all = Base64.getMimeDecoder().decode(data.trim().replace(' ', '+'));
            if (all.length < 32 || all.length % 16 != 0) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key), new IvParameterSpec(Arrays.copyOf(all, 16)));
            byte[] plain = cipher.doFinal(all, 16, all.length - 16);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }

    private static SecretKeySpec keyOf(String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
