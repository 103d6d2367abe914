/*
 * An X509TrustManager whose client and server checks return without throwing, so no certificate
 * chain is rejected here.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Accepts every certificate; the payment SDK uses it only outside the production environment
 * (WellarenMerchant.isDevMode).
 */
@SuppressLint("CustomX509TrustManager")
public final class TrustAllManager implements X509TrustManager {
    @SuppressLint("TrustAllX509TrustManager")
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @SuppressLint("TrustAllX509TrustManager")
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array rather than null, so a caller that walks the issuers sees zero entries.
        return new X509Certificate[0];
    }
}
