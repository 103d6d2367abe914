/*
 * Stand-in for the Sendbird chat SDK's collection event context (com.sendbird.android.MessageContext,
 * v3), which is not served: the sending status of the messages an event carries.
 */
package com.sendbird.android;

public class MessageContext {
    private final BaseMessage.SendingStatus messagesSendingStatus;

    MessageContext(BaseMessage.SendingStatus messagesSendingStatus) {
        this.messagesSendingStatus = messagesSendingStatus;
    }

    public BaseMessage.SendingStatus getMessagesSendingStatus() {
        return messagesSendingStatus;
    }
}
