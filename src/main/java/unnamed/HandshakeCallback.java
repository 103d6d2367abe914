/*
 * Turns a step result into a finished handshake. A given exception is passed on as it is, and a
 * null one becomes an SSLException saying the socket closed. The second argument is always null.
 */
package unnamed;

import javax.net.ssl.SSLException;

public final class HandshakeCallback implements StepCallback {
    public final SecureConnection.HandshakeListener callback;

    @Override
    public final void onResult(Exception exc) {
        // The field is filled from a HandshakeResultHandler in the constructor, so the casts below
        // hold.
        SecureConnection.HandshakeListener callback2 = this.callback;
        if (exc != null) {
            ((HandshakeResultHandler) callback2).handshakeFinished(exc, null);
            return;
        }
        SSLException sSLException = new SSLException("socket closed during handshake");
        ((HandshakeResultHandler) callback2).handshakeFinished(sSLException, null);
    }

    public HandshakeCallback(HandshakeResultHandler handshakeResultHandler) {
        this.callback = handshakeResultHandler;
    }
}
