/*
 * Stand-in for the Sendbird chat SDK's text message (com.sendbird.android.UserMessage, v3), which is
 * not served: a BaseMessage with its text.
 */
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    private final String message;

    UserMessage(String channelUrl, User sender, String message) {
        super(channelUrl, sender);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
