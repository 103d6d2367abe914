/*
 * Holds a start–end range with a prevSyncDone flag. merge absorbs an intersecting chunk in place
 * and reports whether it did so, and coversMessages checks that a message list lies within the
 * range.
 */
package unnamed

import com.sendbird.android.Z8vx41w3mY
import kotlin.math.max
import kotlin.math.min

class MessageChunk constructor(
    var start: Long,
    var end: Long,
    var prevSyncDone: Boolean
) {

    fun merge(target: MessageChunk): Boolean {
        Logger.log(
            LogCategory.MESSAGE_SYNC,
            3,
            "merge $this with target $target, intersects : " + (if (start <= target.start) end >= target.start else start <= target.end)
        )

        // Ranges intersect when one of them starts inside the other
        if (if (start <= target.start) end >= target.start else start <= target.end) {
            // The flag comes from whichever chunk starts earlier. For example, [5-10] merging
            // [3-8] takes the target's flag and becomes [3-10], and equal starts OR the two flags.
            prevSyncDone = when {
                target.start < start -> target.prevSyncDone
                target.start > start -> prevSyncDone
                else -> prevSyncDone || target.prevSyncDone
            }
            start = min(start, target.start)
            this.end = max(end, target.end)

            return true
        }
        return false
    }

    override fun toString(): String =
        "MessageChunk(range=${formatRange()}, prevSyncDone=$prevSyncDone)"

    fun coversMessages(messages: List<Z8vx41w3mY>): Boolean {
        if (messages.isEmpty()) return false

        // Only the first and last messages are read, so the result holds only if the list is
        // ordered by mlvrn4BMyU in either direction.
        val minCreatedAt =
            min(messages.first().mlvrn4BMyU, messages.last().mlvrn4BMyU)
        val maxCreatedAt =
            max(messages.first().mlvrn4BMyU, messages.last().mlvrn4BMyU)
        return start <= minCreatedAt && end >= maxCreatedAt
    }

    fun formatRange(): String {
        return "[$start-$end]"
    }
}
