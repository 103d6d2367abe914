/*
 * Maps an initialized Mac to the Base64 of its doFinal over the stored string's UTF-8 bytes;
 * NO_WRAP keeps the output free of line breaks.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Mac;

import io.reactivex.functions.Function;

public final class HmacBase64Function implements Function<Mac, String> {
    public final String data;

    public HmacBase64Function(String data) {
        this.data = data;
    }

    @Override
    public final String apply(Mac mac) throws Exception {
        return Base64.encodeToString(mac.doFinal(data.getBytes(WellarenCipher.UTF8)), Base64.NO_WRAP);
    }
}
