/*
 * Stand-in for the Sendbird chat SDK's error (com.sendbird.android.SendBirdException, v3), which is
 * not served: a message and the SDK's error code.
 */
package com.sendbird.android;

public class SendBirdException extends Exception {
    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
