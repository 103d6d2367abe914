/*
 * Runnable that reports an argument error to whichever callback type it holds. A message result
 * handler gets a null message and an "Invalid arguments." exception with code 800110. An action
 * callback is simply invoked, and any other object is left untouched.
 */
package com.sendbird.android;

import unnamed.CallbackWrapper;

public final class ErrorNotifyRunnable implements Runnable {
    public final Object callback;

    public ErrorNotifyRunnable(CallbackWrapper callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The checks run in this order, so an object implementing both interfaces is only treated
        // as a message result handler.
        if (callback instanceof BaseChannel.MessageResultHandler) {
            ((BaseChannel.MessageResultHandler) callback).onResult(null, new SendBirdException("Invalid arguments.", 800110));
        } else if (callback instanceof BaseChannel.ActionCallback) {
            BaseChannel.ActionCallback actionCallback = (BaseChannel.ActionCallback) callback;
            new SendBirdException("Invalid arguments.", 800110);
            actionCallback.invoke();
        }
    }
}
