/*
 * Runs after the CONNECT request has been written. A write error goes straight to the original
 * callback. Otherwise it installs a line reader with a ProxyResponseReader and a
 * ProxyCloseCallback, both of which reach the source and proxyConnect through this instance.
 */
package unnamed;

public final class TunnelWriteCallback implements CompletedCallback {
    public final ProxyConnectCallback proxyConnect;
    public final MediaSource source;

    public TunnelWriteCallback(ProxyConnectCallback proxyConnect, MediaSource source) {
        this.proxyConnect = proxyConnect;
        this.source = source;
    }

    @Override
    public final void onComplete(Exception write) {
        if (write != null) {
            proxyConnect.callback.onConnect(write, source);
            return;
        }
        LineDecoder reader = new LineDecoder();
        // The reader is wired before it is attached to the source.
        reader.lineListener = new ProxyResponseReader(TunnelWriteCallback.this);
        source.setReader(reader);
        source.setCloseCallback(new ProxyCloseCallback(TunnelWriteCallback.this));
    }
}
