/*
 * Opens an HTTP connection to a URL through the proxy passed in. The cast throws
 * ClassCastException when the URL's scheme yields a connection that is not an HttpURLConnection.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/**
 * Opens one connection of ConfiguredHurlStack with the shared settings.
 */
public final class ConnectionOpener {
    public final ConnectionConfig config;

    public ConnectionOpener(ConnectionConfig config) {
        this.config = config;
    }

    public HttpURLConnection openConnection(URL url, Proxy proxy) throws IOException {
        return (HttpURLConnection) url.openConnection(proxy);
    }
}
