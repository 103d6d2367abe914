package unnamed;

import android.util.Base64;

import javax.crypto.Mac;

public final class HmacBase64Function implements Function3 {
    public final String data;

    public HmacBase64Function(String data) {
        this.data = data;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Mac mac = (Mac) o;
        return Base64.encodeToString(mac.doFinal(data.getBytes(WellarenCipher.UTF8)), Base64.NO_WRAP);
    }
}
