/*
 * Runnable that reports "Invalid arguments." with code 800110 and a null result to the callback,
 * doing nothing when the callback is null.
 */
package com.sendbird.android;

import unnamed.UserResultCallback;

public final class InvalidArgumentsNotifier implements Runnable {
    public final TTUtgHGbtj.jlFRFHM5KJ callback;

    public void run() {
        if (this.callback != null) {
            this.callback.yUlEn2vg80(null, new SendBirdException("Invalid arguments.", 800110));
        }
    }

    public InvalidArgumentsNotifier(final UserResultCallback callback) {
        this.callback = callback;
    }
}
