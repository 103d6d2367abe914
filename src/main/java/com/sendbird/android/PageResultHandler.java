/*
 * Receives one page result for a caller that waits on a CountDownLatch. On error it stores only
 * the exception. Otherwise it stores the token and hasMore flag and appends the channels and
 * events to the shared lists. The latch is counted down in finally, so the waiter is released on
 * both paths.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PageResultHandler implements TTUtgHGbtj.vLskkcEOI2 {

    public final AtomicReference errorRef;
    public final AtomicReference tokenRef;
    public final AtomicBoolean hasMoreRef;
    public final List channels;
    public final List events;
    public final CountDownLatch latch;

    public PageResultHandler(AtomicReference errorRef, AtomicReference tokenRef, AtomicBoolean hasMoreRef, ArrayList channels, ArrayList events, CountDownLatch latch) {
        this.errorRef = errorRef;
        this.tokenRef = tokenRef;
        this.hasMoreRef = hasMoreRef;
        this.channels = channels;
        this.events = events;
        this.latch = latch;
    }

    @Override
    public final void yUlEn2vg80(ArrayList channelList, ArrayList eventList, boolean hasMore, String token, SendBirdException e) {
        CountDownLatch latch = this.latch;
        try {
            // On error, the token, flag and lists keep whatever values they held before.
            if (e != null) {
                errorRef.set(e);
                return;
            }
            tokenRef.set(token);
            hasMoreRef.set(hasMore);
            channels.addAll(channelList);
            events.addAll(eventList);
        } finally {
            latch.countDown();
        }
    }
}
