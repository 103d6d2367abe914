/*
 * Stand-in for the Sendbird chat SDK's message query (com.sendbird.android.MessageListParams, v3),
 * which is not served: how many messages before/after the starting point, their order and kind.
 */
package com.sendbird.android;

public class MessageListParams {
    private int previousResultSize = 40;
    private int nextResultSize = 40;
    private boolean reverse;
    private boolean includeParentMessageInfo;
    private BaseChannel.MessageTypeFilter messageTypeFilter = BaseChannel.MessageTypeFilter.ALL;

    public int getPreviousResultSize() { return previousResultSize; }
    public void setPreviousResultSize(int size) { previousResultSize = size; }
    public int getNextResultSize() { return nextResultSize; }
    public void setNextResultSize(int size) { nextResultSize = size; }
    /** true: newest message first. */
    public boolean isReverse() { return reverse; }
    public void setReverse(boolean reverse) { this.reverse = reverse; }
    public boolean shouldIncludeParentMessageInfo() { return includeParentMessageInfo; }
    public void setIncludeParentMessageInfo(boolean include) { includeParentMessageInfo = include; }
    public BaseChannel.MessageTypeFilter getMessageTypeFilter() { return messageTypeFilter; }
    public void setMessageTypeFilter(BaseChannel.MessageTypeFilter filter) { messageTypeFilter = filter; }

    /** A copy with the same sizes, order, parent-info flag and kind filter. */
    public MessageListParams clone() {
        MessageListParams copy = new MessageListParams();
        copy.previousResultSize = previousResultSize;
        copy.nextResultSize = nextResultSize;
        copy.reverse = reverse;
        copy.includeParentMessageInfo = includeParentMessageInfo;
        copy.messageTypeFilter = messageTypeFilter;
        return copy;
    }

    boolean accepts(BaseMessage message) {
        switch (messageTypeFilter) {
            case USER: return message instanceof UserMessage;
            case FILE: return message instanceof FileMessage;
            case ADMIN: return false;
            default: return true;
        }
    }
}
