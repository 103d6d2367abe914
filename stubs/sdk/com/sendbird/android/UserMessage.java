/*
 * Stand-in for the Sendbird chat SDK's text message (com.sendbird.android.UserMessage, v3), which is
 * not served: a BaseMessage with its text (no link preview: that is made by the server).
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

    /** The link preview the server scrapes for a url in the text; none without a server. */
    public OGMetaData getOgMetaData() {
        return null;
    }
}
