/*
 * Runnable that notifies every handler from DJpyM0BWVa.yUlEn2vg80() about one changed channel.
 * Each handler first gets mlvrn4BMyU with the channel and change info, then yUlEn2vg80 when the
 * shared AtomicBoolean is true, then xgPBpldabL when the change info's RWCR8ajbLh() is true.
 */
package com.sendbird.android;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Logger2;

public final class hMJyl6q09v implements Runnable {
    public final DJpyM0BWVa SGt9mF7ePk;
    public final Z8vx41w3mY rFzCvy14g3;
    public final rRQx9G5Et3 eeCMkibgkg;
    public final AtomicBoolean AIUCEZprXH;

    public hMJyl6q09v(DJpyM0BWVa handlers, rRQx9G5Et3 channel, Z8vx41w3mY changeInfo, AtomicBoolean notifyFlag) {
        this.SGt9mF7ePk = handlers;
        this.eeCMkibgkg = channel;
        this.rFzCvy14g3 = changeInfo;
        this.AIUCEZprXH = notifyFlag;
    }

    @Override
    public void run() {
        Iterator iterator = this.SGt9mF7ePk.yUlEn2vg80().iterator();
        while (iterator.hasNext()) {
            TTUtgHGbtj.u8DNSCV9wE handler = (TTUtgHGbtj.u8DNSCV9wE) iterator.next();
            handler.mlvrn4BMyU(eeCMkibgkg, rFzCvy14g3);
            Logger2.debugFormat("__ callChannelChanged = %s", new Object[]{AIUCEZprXH.get()});
            // The flag is read again for each handler, apart from the read for the log line, so a
            // change made by another thread during the loop reaches only later handlers.
            if (AIUCEZprXH.get()) {
                handler.yUlEn2vg80(eeCMkibgkg);
            }
            if (rFzCvy14g3.RWCR8ajbLh()) {
                handler.xgPBpldabL(eeCMkibgkg);
            }
        }
    }
}
