/*
 * Stand-in for the Sendbird chat SDK's admin message (com.sendbird.android.AdminMessage, v3), which is
 * not served: a notice of the channel that no user sent, so it has no read receipts.
 */
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    private final String message;

    AdminMessage(String channelUrl, String message) {
        super(channelUrl, null);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
