/*
 * Adapts a MessageResultCallback to hRswiB6Npj by forwarding each message and exception unchanged,
 * and does nothing when the wrapped callback is null.
 */
package com.sendbird.android;

import unnamed.MessageResultCallback;

public final class k1Spc8fWJz implements u8DNSCV9wE.hRswiB6Npj {
    public final u8DNSCV9wE.xGfMAYD3kk yUlEn2vg80;

    public k1Spc8fWJz(MessageResultCallback callback) {
        this.yUlEn2vg80 = callback;
    }

    @Override
    public final void yUlEn2vg80(AAFaH59D6f message, SendBirdException sendBirdException) {
        u8DNSCV9wE.xGfMAYD3kk handler = this.yUlEn2vg80;
        if (handler != null) {
            handler.yUlEn2vg80(message, sendBirdException);
        }
    }
}
