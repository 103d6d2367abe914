/*
 * Stand-in for the Sendbird chat SDK's text message parameters (com.sendbird.android.UserMessageParams,
 * v3), which is not served: the text to send and the message it replies to (0: none).
 */
package com.sendbird.android;

public class UserMessageParams {
    private String message;
    private long parentMessageId;

    public UserMessageParams() {
    }

    public UserMessageParams(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public UserMessageParams setMessage(String message) {
        this.message = message;
        return this;
    }

    public long getParentMessageId() {
        return parentMessageId;
    }

    public UserMessageParams setParentMessageId(long parentMessageId) {
        this.parentMessageId = parentMessageId;
        return this;
    }
}
