/*
 * Two hooks: one builds an SSLEngine from a context, host and port, and one configures an engine
 * with connection options.
 */
package unnamed;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public interface SslEngineProvider {
    SSLEngine createSSLEngine(SSLContext sslContext, String host, int port);

    void configureSSLEngine(SSLEngine sslEngine, ConnectionSettings.Options options, String host, int port);
}
