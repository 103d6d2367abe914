/*
 * Admin message variant of the base message: it has no sender, an empty custom type and a NONE
 * reply type, and its JSON form carries the admin filter value under the type key.
 */
package com.sendbird.android;

import androidx.annotation.NonNull;

import unnamed.JsonObject3;

/**
 * Represents an admin message.
 */
public final class AdminMessage extends BaseMessage {
    public AdminMessage(JsonObject3 serialized) {
        super(serialized);
    }

    @Override
    public final boolean isUserMessage() {
        return false;
    }

    @Override
    public final User getSender() {
        // With a null sender, a MessageListParams sender-id filter that lists any ids rejects
        // every admin message.
        return null;
    }

    /**
     * Returns an empty string.
     */
    @Override
    public final String getCustomType() {
        return "";
    }

    /**
     * Returns {@link BaseMessage.SendStatus#NONE}.
     */
    @Override
    public final BaseMessage.SendStatus getReplyType() {
        return SendStatus.NONE;
    }

    @Override
    public final JsonObject3 toJson() {
        JsonObject3 src = super.toJson().copy();
        // Adds or overwrites the type key with the admin filter's value.
        src.put("type", BaseChannel.MessageTypeFilter.ADMIN.value());
        return src;
    }

    @NonNull
    @Override
    public final String toString() {
        return super.toString() + "\n" +
                "AdminMessage{" +
                '}';
    }
}
