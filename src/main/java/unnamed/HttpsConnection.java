/*
 * Sets up TLS over an already connected source. It picks an SSLContext, falling back to a shared
 * default, then takes an engine from the first configurer that supplies one and lets every
 * configurer adjust it. It then wraps the engine in a SocketHandshake bound to a result handler
 * and starts the handshake. For proxied requests, createProxyCallback returns a
 * ProxyConnectCallback, which may tunnel through a CONNECT request before calling back into
 * connect.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLException;

public final class HttpsConnection extends SocketMiddleware {
    public HostnameVerifier hostnameVerifier;
    public SSLContext sslContext;
    public final ArrayList<SslEngineConfigurer> connectors = new ArrayList<>();

    public HttpsConnection(HttpClient client) {
        // Registers this middleware for the "https" scheme with 443 as its port.
        super(client, "https", 443);
    }

    public final void connect(MediaSource source, RequestContext.Request req, Uri uri, int port, ConnectCallback cb) {
        String host = uri.getHost();
        String peerHost = uri.getHost();
        SSLContext ctx = sslContext;
        if (ctx == null) ctx = SocketHandshake.defaultContext;
        SSLEngine engine = null;
        // the first configurer that supplies an engine wins
        for (SslEngineConfigurer c : connectors) {
            engine = c.createSSLEngine(ctx, peerHost, port);
            if (engine != null) break;
        }
        // Every configurer runs here, including the one that produced the engine; the engine is
        // still null if no configurer supplied one.
        for (SslEngineConfigurer c : connectors) {
            c.configureSSLEngine(engine, req, peerHost, port);
        }
        HostnameVerifier hv = hostnameVerifier;
        HandshakeResultHandler handler = new HandshakeResultHandler(cb);
        SocketHandshake handshake = new SocketHandshake(source, host, engine, hv);
        SSLEngine e = handshake.engine;
        handshake.handler = handler;
        // The write callback is installed on the source before the handshake begins.
        source.setWriteCallback(new HandshakeCallback(handler));
        try {
            e.beginHandshake();
            // The initial handshake status is fed to processStatus straight away, so the handshake
            // starts driving itself within this call.
            handshake.processStatus(e.getHandshakeStatus());
        } catch (SSLException ex) {
            // An SSLException from starting the handshake goes to handshake.fail and is not thrown
            // to the caller.
            handshake.fail(ex);
        }
    }

    @Override
    public final ConnectCallback createProxyCallback(RequestContext.Request req, Uri dest, int destPort, boolean isWebsocket, ConnectCallback cb) {
        return new ProxyConnectCallback(this, cb, isWebsocket, req, dest, destPort);
    }
}
