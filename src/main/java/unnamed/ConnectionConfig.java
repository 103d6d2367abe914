package unnamed;

import java.net.Proxy;

/**
 * Settings shared by every connection that ConfiguredHurlStack opens: the proxy they go through
 * (none by default).
 */
public final class ConnectionConfig {
    public Proxy options = Proxy.NO_PROXY;
}
