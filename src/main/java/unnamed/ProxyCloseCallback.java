/*
 * Runs when the source closes while a proxy tunnel is being set up, and reports the outcome to the
 * original connect callback on the same source.
 */
package unnamed;

import java.io.IOException;

public final class ProxyCloseCallback implements CompletedCallback {
    public final TunnelWriteCallback tunnelWrite;

    public ProxyCloseCallback(TunnelWriteCallback tunnelWrite) {
        this.tunnelWrite = tunnelWrite;
    }

    @Override
    public final void onComplete(Exception it) {
        TunnelWriteCallback tw = tunnelWrite;
        Exception error = it;
        // A close with no exception while the source is no longer open still counts as a failure,
        // so the caller gets an IOException instead of a null error.
        if (!tw.source.isOpen() && it == null) {
            error = new IOException("socket closed before proxy connect response");
        }
        tw.proxyConnect.callback.onConnect(error, tw.source);
    }
}
