/*
 * Stand-in for the Sendbird chat SDK's message (com.sendbird.android.BaseMessage, v3), which is not
 * served: a message of a channel with its id, sender, creation time and sending status. Messages live
 * only in the memory of their channel (see BaseChannel).
 */
package com.sendbird.android;

public abstract class BaseMessage {

    /** Where a message is on its way to the channel. */
    public enum SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED }

    private static long lastId;

    final long messageId;
    final String channelUrl;
    final User sender;
    final long createdAt;
    SendingStatus sendingStatus = SendingStatus.PENDING;

    BaseMessage(String channelUrl, User sender) {
        synchronized (BaseMessage.class) {
            this.messageId = ++lastId;
        }
        this.channelUrl = channelUrl;
        this.sender = sender;
        this.createdAt = System.currentTimeMillis();
    }

    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public User getSender() {
        return sender;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /** The message's text; a message without text (a file message) has "". */
    public String getMessage() {
        return "";
    }

    public SendingStatus getSendingStatus() {
        return sendingStatus;
    }
}
