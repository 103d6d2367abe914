/*
 * Runnable that, when run, reads the user from TTUtgHGbtj.iQYRwilBue() and passes it to the stored
 * callback with a null error.
 */
package com.sendbird.android;

import unnamed.UserResultCallback;

public final class CurrentUserNotifier implements Runnable {
    public final TTUtgHGbtj.jlFRFHM5KJ callback;

    public void run() {
        User user = TTUtgHGbtj.iQYRwilBue();

        callback.yUlEn2vg80(user, null);
    }

    public CurrentUserNotifier(final UserResultCallback callback) {
        this.callback = callback;
    }
}
