/*
 * Stand-in for the card payment gateway of the payment SDK (vn.wellaren.paymentsdk): the SDK's
 * request signing and card encryption, mirrored from unnamed.WellarenCipher so that the
 * stand-in can check what the SDK sends. The literals below are the ones WellarenCipher uses.
 */
package stubs.paygate;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class GateCrypto {
    private GateCrypto() {
    }

    /** Base64 HMAC-SHA256 of data, keyed with the merchant's secret and id (WellarenCipher.sign). */
    static String sign(String merchantId, String secretKey, String data) {
        try {
            String signingKey = secretKey + ":<SIGNING_PEPPER>:" + merchantId;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens a card number or CVV as CardInfo sends it: Base64 (with line breaks) of AES/CBC with the
     * key derived from the merchant secret (WellarenCipher.encrypt). Null when it does not open.
     */
    static String decrypt(String secretKey, String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            PBEKeySpec spec = new PBEKeySpec(secretKey.toCharArray(), "SALT_PLACEHOLDER".getBytes(), 4096, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec("IV_PLACEHOLDER16".getBytes()));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The Luhn check digit test of a card number. */
    static boolean luhn(String digits) {
        int sum = 0;
        boolean alternate = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int n = digits.charAt(i) - '0';
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        return sum % 10 == 0;
    }
}
