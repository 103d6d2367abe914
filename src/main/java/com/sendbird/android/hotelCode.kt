/*
 * Records one change to a stored message: the version before it (null when there was none), the
 * version after it, and a ChangeType naming the send-status transition. Equality and hashing cover
 * all three fields.
 */
package com.sendbird.android

internal class hotelCode(
    val previousMessage: BaseMessage?,
    val upsertedMessage: BaseMessage,
    val type: ChangeType
) {

    override fun toString(): String {
        val previousMessage = previousMessage
        return StringBuilder().apply {
            append("[").append(type).append("] ")
            // A null previousMessage appends null for both its identity and its status, as happens
            // for PENDING_CREATED.
            append(previousMessage?.identityString).append('[').append(previousMessage?.sendStatus).append("] -> ")
            append(upsertedMessage.identityString).append('[').append(upsertedMessage.sendStatus).append(']')
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is hotelCode) return false

        if (previousMessage != other.previousMessage) return false
        if (upsertedMessage != other.upsertedMessage) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null previousMessage returns 0, so the null case needs no
        // separate branch.
        var result = previousMessage.hashCode()
        result = 31 * result + upsertedMessage.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    enum class ChangeType {
        PENDING_CREATED,
        PENDING_TO_FAILED,
        PENDING_TO_SUCCEEDED,
        FAILED_TO_SUCCEEDED,
        FAILED_TO_PENDING,
        NOTHING
    }
}
