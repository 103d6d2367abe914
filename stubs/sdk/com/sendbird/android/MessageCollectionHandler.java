/*
 * Stand-in for the Sendbird chat SDK's collection listener (com.sendbird.android.MessageCollectionHandler,
 * v3), which is not served: messages added to or updated in a MessageCollection. Events the caller
 * doesn't override are ignored.
 */
package com.sendbird.android;

import java.util.List;

public abstract class MessageCollectionHandler {
    public void onMessagesAdded(MessageContext context, GroupChannel channel, List<BaseMessage> messages) {
    }

    public void onMessagesUpdated(MessageContext context, GroupChannel channel, List<BaseMessage> messages) {
    }
}
