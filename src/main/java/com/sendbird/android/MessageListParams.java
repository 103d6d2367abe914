/*
 * Holds the options for fetching channel messages and tests a single message against them, adding
 * a reply-type filter and a subchannel flag to the base parameters. matchesFilter checks message
 * type, sender ids, custom types and reply type in that order, returning false at the first
 * mismatch and logging the reason. create builds an inclusive query with no type, sender or reply
 * restriction for a given number of older and newer messages. clone rebuilds an instance from
 * every field through the full constructor.
 */
package com.sendbird.android;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.Logger2;
import unnamed.PayloadFilter;
import unnamed.ReplyTypeFilter;

/**
 * Parameters that filter messages to retrieve.
 */
public final class MessageListParams extends BaseMessageListParams {

    @NonNull
    public ReplyTypeFilter replyTypeFilter;

    /**
     * Whether to retrieve only the messages that belong to a subchannel.
     */
    public boolean showSubchannelMessagesOnly;

    /**
     * With these defaults, matchesFilter treats replyTypeFilter NONE as rejecting any message
     * whose parentMessageId is above zero.
     */
    public MessageListParams() {
        super();

        replyTypeFilter = ReplyTypeFilter.NONE;
        showSubchannelMessagesOnly = false;
    }

    @NonNull
    @Override
    public final MessageListParams clone() {
        // A null custom-type collection becomes an empty list in the copy; otherwise the copy gets
        // a read-only view over this instance's collection, and senderUserIds is passed as the
        // same list.
        return new MessageListParams(previousResultSize, nextResultSize, messageType,
                customTypes == null ? Collections.<String>emptyList() : Collections.unmodifiableCollection(customTypes), senderUserIds, isInclusive, reverse, messagePayloadFilter,
                replyTypeFilter, showSubchannelMessagesOnly);
    }

    public final boolean matchesFilter(@NonNull BaseMessage message) {
        BaseChannel.MessageTypeFilter messageType = this.messageType;
        // ALL, or any value other than USER, FILE and ADMIN, lets every message class pass this
        // check.
        if ((messageType == BaseChannel.MessageTypeFilter.USER && !(message instanceof UserMessage))
                || (messageType == BaseChannel.MessageTypeFilter.FILE && !(message instanceof FileMessage))
                || (messageType == BaseChannel.MessageTypeFilter.ADMIN && !(message instanceof AdminMessage))) {
            Logger2.log("++ Message's message type value doesn't match");
            return false;
        }

        // A null or empty sender list turns the sender check off; when ids are listed, a message
        // with no sender, such as an admin message, is rejected.
        if (senderUserIds != null && senderUserIds.size() != 0) {
            String senderId = message.getSender() != null ? message.getSender().userId : null;
            if (senderId == null || !senderUserIds.contains(senderId)) {
                Logger2.log("++ Message's sender id doesn't belongs to this filter");
                return false;
            }
        }

        Collection<String> types = customTypes == null ? Collections.<String>emptyList() : Collections.unmodifiableCollection(customTypes);
        // This passes when no types are set, when "*" is listed, or when the message's customType
        // field is listed. For example, types [a, b] reject a message of type c.
        if (!(types.isEmpty() || types.contains("*") || types.contains(message.customType))) {
            Logger2.log("++ Message's custom type doesn't belongs to this custom types filter");
            return false;
        }

        switch (replyTypeFilter) {
            case NONE: {
                // NONE rejects a message with parentMessageId 42, while 0 or a negative id passes.
                if (message.parentMessageId > 0) {
                    Logger2.logf("++ Message's replyTypeFilter(%s) doesn't match. parentMessageId: %s", replyTypeFilter, message.parentMessageId);

                    return false;
                }
                break;
            }
            case ONLY_REPLY_TO_CHANNEL: {
                // A message with a positive parent id passes only if isReplyToChannel is set; one
                // with no parent id passes regardless.
                if (message.parentMessageId > 0 && !message.isReplyToChannel) {
                    Logger2.logf("++ Message's replyTypeFilter(%s) doesn't match. parentMessageId: %s, isReplyToChannel: %s",
                            replyTypeFilter, message.parentMessageId, message.isReplyToChannel);

                    return false;
                }
                break;
            }
            // Any other filter value, such as ALL, adds no reply restriction.
            default:
                break;

        }

        return true;
    }

    /**
     * Counts the entries whose messageId differs from the given id, so ids [5, 7, 5] excluding 5
     * give 1. Every element must be a BaseMessage, or the cast throws.
     */
    public static int countMessagesExcluding(List messages, long messageId) {
        int count = 0;
        for (Object o : messages) {
            BaseMessage m = (BaseMessage) o;
            if (m.messageId != messageId) {
                count++;
            }
        }
        return count;
    }

    /**
     * Besides the window sizes, it sets isInclusive to true, clears the custom-type and sender
     * restrictions, selects ALL message and reply types, and uses a payload filter built with four
     * true flags.
     */
    public static MessageListParams create(int prevResultSize, int nextResultSize) {
        MessageListParams ret = new MessageListParams();
        ret.previousResultSize = prevResultSize;
        ret.nextResultSize = nextResultSize;
        ret.isInclusive = true;
        ret.customTypes = null;
        ret.senderUserIds = null;
        ret.messageType = BaseChannel.MessageTypeFilter.ALL;
        ret.replyTypeFilter = ReplyTypeFilter.ALL;
        ret.messagePayloadFilter = new PayloadFilter(true, true, true, true);

        return ret;
    }

    @NonNull
    @Override
    public final String toString() {
        return "MessageListParams{" +
                ", previousResultSize=" + previousResultSize +
                ", nextResultSize=" + nextResultSize +
                ", messageType=" + messageType +
                ", customType='" + null + '\'' +
                ", customTypes='" + (customTypes == null ? Collections.emptyList() : Collections.unmodifiableCollection(customTypes)) + '\'' +
                ", senderUserIds=" + senderUserIds +
                ", isInclusive=" + isInclusive +
                ", reverse=" + reverse +
                ", messagePayloadFilter=" + messagePayloadFilter +
                ", showSubchannelMessagesOnly=" + showSubchannelMessagesOnly +
                ", replyTypeFilter=" + replyTypeFilter +
                '}';
    }

    /**
     * The base fields go to the superclass; the reply filter and the subchannel flag end up
     * holding the given arguments.
     */
    public MessageListParams(int previousResultSize, int nextResultSize, BaseChannel.MessageTypeFilter messageType, Collection<String> customTypes, ArrayList<String> senderUserIds,
                             boolean isInclusive, boolean reverse, @NonNull PayloadFilter messagePayloadFilter, @NonNull ReplyTypeFilter replyTypeFilter, boolean showSubchannelMessagesOnly) {
        super(previousResultSize, nextResultSize, messageType, customTypes, senderUserIds, isInclusive, reverse, messagePayloadFilter);

        this.replyTypeFilter = ReplyTypeFilter.NONE;
        this.showSubchannelMessagesOnly = false;
        this.replyTypeFilter = replyTypeFilter;
        this.showSubchannelMessagesOnly = showSubchannelMessagesOnly;
    }
}
