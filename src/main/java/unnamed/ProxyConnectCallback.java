/*
 * Receives the connection to a proxy. An error passes straight through to the wrapped callback. A
 * non-tunnel request goes directly to the TLS connect. Otherwise an HTTP CONNECT request is
 * written to the proxy, and TunnelWriteCallback continues the exchange after the write finishes.
 */
package unnamed;

import android.net.Uri;

import java.util.Locale;

public final class ProxyConnectCallback implements ConnectCallback {
    public final HttpsConnection connection;
    public final ConnectCallback callback;
    public final boolean tunnel;
    public final RequestContext.Request request;
    public final Uri uri;
    public final int port;

    public ProxyConnectCallback(HttpsConnection connection, ConnectCallback callback, boolean tunnel, RequestContext.Request request, Uri uri, int port) {
        this.connection = connection;
        this.callback = callback;
        this.tunnel = tunnel;
        this.request = request;
        this.uri = uri;
        this.port = port;
    }

    @Override
    public final void onConnect(Exception e, MediaSource source) {
        if (e != null) {
            callback.onConnect(e, source);
            return;
        }
        if (!tunnel) {
            // Without tunnelling, the TLS connect runs on the proxy connection as it is.
            connection.connect(source, request, uri, port, callback);
            return;
        }
        // For a host h and port 443 this yields "CONNECT h:443 HTTP/1.1", then a Host line with
        // the bare host and no port, then the blank line that ends the request.
        String proxyConnect = String.format(Locale.ENGLISH, "CONNECT %s:%s HTTP/1.1\r\nHost: %s\r\n\r\n", uri.getHost(), port, uri.getHost());
        request.log.debug("Proxying: " + proxyConnect);
        CoroutineCanceller.writeAll(source, proxyConnect.getBytes(), new TunnelWriteCallback(this, source));
    }
}
