/*
 * Runnable that reports a failure to the stored callback: a null result and a SendBirdException
 * "Invalid arguments." with code 800110. The callback must be non-null, since run does not check
 * it.
 */
package com.sendbird.android;

import unnamed.GroupChatErrorHandler;

public final class InvalidArgumentsDispatcher implements Runnable {
    public final u8DNSCV9wE.hRswiB6Npj callback;

    public void run() {
        SendBirdException ex = new SendBirdException("Invalid arguments.", 800110);
        this.callback.yUlEn2vg80(null, ex);
    }

    public InvalidArgumentsDispatcher(final GroupChatErrorHandler callback) {
        super();
        this.callback = callback;
    }
}
