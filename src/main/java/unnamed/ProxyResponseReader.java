/*
 * Reads the proxy's reply to CONNECT one line at a time. The first line must be a 2xx status line;
 * later lines are only logged until a blank line arrives. At that point the reader and close
 * callback are detached and the TLS connect starts on the same source.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

public final class ProxyResponseReader implements LineDecoder.LineListener {
    public String statusLine;
    public final TunnelWriteCallback tunnelWrite;

    public ProxyResponseReader(TunnelWriteCallback tunnelWrite) {
        this.tunnelWrite = tunnelWrite;
    }

    @Override
    public final void onLine(String line) {
        TunnelWriteCallback tw = tunnelWrite;
        tw.proxyConnect.request.log.debug(line);
        if (statusLine == null) {
            statusLine = line.trim();
            // The pattern requires "HTTP/1.", one digit, a status from 200 to 299 and a space, so
            // "HTTP/1.1 200 Connection established" passes and "HTTP/1.1 407 Proxy Authentication
            // Required" fails.
            if (!statusLine.matches("HTTP/1.\\d 2\\d\\d .*")) {
                // The reader and close callback are detached before reporting, so neither this
                // reader nor ProxyCloseCallback acts on the source after the failure is delivered.
                tw.source.setReader(null);
                tw.source.setCloseCallback(null);
                tw.proxyConnect.callback.onConnect(new IOException("non 2xx status line: " + statusLine), tw.source);
            }
            return;
        }
        // an empty line ends the proxy's response headers
        if (TextUtils.isEmpty(line.trim())) {
            // The same detaching happens before the TLS connect takes over the source and its
            // reads.
            tw.source.setReader(null);
            tw.source.setCloseCallback(null);
            ProxyConnectCallback pc = tw.proxyConnect;
            pc.connection.connect(tw.source, pc.request, pc.uri, pc.port, pc.callback);
        }
    }
}
