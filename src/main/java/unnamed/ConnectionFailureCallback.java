/*
 * Passes connection results to its client's IEIYunRczJ handler: iQYRwilBue forwards the
 * ConnectionResult it receives, and u8DNSCV9wE forwards the fixed ConnectionResult.ByJ19TNgPq and
 * returns true.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureCallback extends l79 {
    public final n5 host;

    public ConnectionFailureCallback(n5 client, int i) {
        super(client, i, null);
        this.host = client;
    }

    @Override
    public final void iQYRwilBue(ConnectionResult connectionResult) {
        n5 client = host;
        // Throws NullPointerException here if the client is null, before the handler is reached.
        client.getClass();
        client.IEIYunRczJ.yUlEn2vg80(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean u8DNSCV9wE() {
        host.IEIYunRczJ.yUlEn2vg80(ConnectionResult.ByJ19TNgPq);
        return true;
    }
}
