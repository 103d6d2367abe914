/*
 * Delivers one progress report for a request. It logs the request id with the sent and total byte
 * counts, then passes the counts to the external handler of the owner's ErrorLoggingMessageHandler
 * if that handler has one of two accepted types.
 */
package com.sendbird.android;

import unnamed.ErrorLoggingMessageHandler;
import unnamed.Logger2;

public final class jlFRFHM5KJ implements Runnable {
    public final u8DNSCV9wE$F8qdfC7KDZ ByJ19TNgPq;
    public final String eeCMkibgkg;
    public final long rFzCvy14g3;
    public final long AIUCEZprXH;
    public final long SGt9mF7ePk;

    public jlFRFHM5KJ(u8DNSCV9wE$F8qdfC7KDZ owner, String requestId, long bytesSent, long totalBytesSent, long totalBytesToSend) {
        this.ByJ19TNgPq = owner;
        this.eeCMkibgkg = requestId;
        this.rFzCvy14g3 = bytesSent;
        this.AIUCEZprXH = totalBytesSent;
        this.SGt9mF7ePk = totalBytesToSend;
    }

    @Override
    public final void run() {
        ErrorLoggingMessageHandler loggingHandler = this.ByJ19TNgPq.val$yUlEn2vg80;
        // The counts are narrowed from long to int by cast, so a value past Integer.MAX_VALUE
        // wraps; for example, 3,000,000,000 becomes -1,294,967,296.
        int bytesSent = (int) this.rFzCvy14g3;
        int totalBytesSent = (int) this.AIUCEZprXH;
        int totalBytesToSend = (int) this.SGt9mF7ePk;
        Logger2.log("reqId: " + this.eeCMkibgkg + ", bytesSent: " + bytesSent + ", totalBytesSent: " + totalBytesSent + ", totalBytesToSend: " + totalBytesToSend);
        Object obj = loggingHandler.externalHandler;
        // A uYAamOe9D4 handler receives the three counts, an iHpaCElOfe handler gets a call
        // without them, and a null or other handler gets nothing.
        if (obj instanceof u8DNSCV9wE.uYAamOe9D4) {
            ((u8DNSCV9wE.uYAamOe9D4) obj).F8qdfC7KDZ(bytesSent, totalBytesSent, totalBytesToSend);
        } else if (obj instanceof u8DNSCV9wE.iHpaCElOfe) {
            ((u8DNSCV9wE.iHpaCElOfe) obj).yUlEn2vg80();
        }
    }
}
