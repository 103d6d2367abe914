/*
 * Runnable that unblocks a caller waiting on a countdown latch, reached through the open-channel
 * callback adapter's result callback.
 */
package com.sendbird.android;

public final class LatchReleaseTask implements Runnable {
    public final OpenChannelCallbackAdapter owner;

    // Releases the waiting caller with an empty result.
    @Override
    public final void run() {
        // A null holder means no caller is waiting, and run then does nothing.
        SyncRunner.LatchHolder latchHolder = ((OpenChannel.ResultCallback) owner.callback).outer.holder;
        if (latchHolder != null) {
            SyncRunner.LatchCallback latchCallback = (SyncRunner.LatchCallback) latchHolder;
            // The result is set before countDown, so the thread that wakes reads null rather than
            // an earlier value.
            latchCallback.result.set(null);
            latchCallback.latch.countDown();
        }
    }

    public LatchReleaseTask(OpenChannelCallbackAdapter openChannelCallbackAdapter, SendBirdException sendBirdException) {
        this.owner = openChannelCallbackAdapter;
    }
}
