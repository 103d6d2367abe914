/*
 * Keeps a sorted set of chat messages ordered only by creation time, ascending or descending. Most
 * methods are synchronized on the instance, and snapshot copies the set into a list under that
 * lock.
 */
package unnamed

import com.sendbird.android.BaseMessage
import java.util.TreeSet

class MessageBuffer(val order: SortOrder) {

    /**
     * Compares createdAt only, so the TreeSet treats two messages with the same time as one: a
     * second add is ignored, and remove or contains match any message with that time. DESC puts
     * newer first, so 100 and 200 become [200, 100].
     */
    val comparator: Comparator<BaseMessage> = Comparator { o1, o2 ->
        when {
            o1.createdAt > o2.createdAt -> if (order == SortOrder.DESC) -1 else 1
            o1.createdAt < o2.createdAt -> if (order == SortOrder.DESC) 1 else -1
            else -> 0
        }
    }

    val messages: TreeSet<BaseMessage> = TreeSet(comparator)

    @Synchronized
    fun clear() = messages.clear()

    @Synchronized
    fun snapshot(): List<BaseMessage> = messages.toList()

    @Synchronized
    fun contains(message: BaseMessage): Boolean = messages.contains(message)

    @Synchronized
    fun addAll(messageList: List<BaseMessage>) {
        messages.addAll(messageList)
    }

    @Synchronized
    fun replaceAllAndGetNew(messages: List<BaseMessage>): ArrayList<BaseMessage> {
        // Every message ends up stored either way. Only those with no existing timestamp match are
        // returned.
        val newList = arrayListOf<BaseMessage>()
        for (m in messages) {
            if (!replace(m)){
                newList.add(m)
            }
        }
        return newList
    }

    @Synchronized
    fun findById(id: Long): BaseMessage? {
        return messages.find { it.messageId == id }
    }

    @Synchronized
    fun replace(message: BaseMessage): Boolean {
        // Removing first lets the new instance take the stored one's place, since add alone would
        // keep the old message with the same createdAt.
        val removed = messages.remove(message)
        messages.add(message)
        return removed
    }

    @Synchronized
    fun replaceIfPresent(message: BaseMessage): Boolean {
        val removed = messages.remove(message)
        if (removed) {
            messages.add(message)
        }
        return removed
    }

    @Synchronized
    fun removeAll(messages: ArrayList<BaseMessage>) {
        this.messages.removeAll(messages)
    }

    @Synchronized
    fun countBefore(ts: Long): Int {
        var count = 0
        // Both branches walk from oldest to newest and stop at the first message newer than ts.
        // For example, times 100, 200 and 300 with ts 200 give 2.
        val iterator = if (order == SortOrder.DESC) messages.descendingIterator() else messages.iterator()
        while (iterator.hasNext()) {
            val createdAt = iterator.next().createdAt
            if (createdAt < ts || createdAt == ts) count++ else break
        }
        Logger2.log("getCountBefore ts=$ts, count=$count")
        return count
    }

    @Synchronized
    fun countAfter(ts: Long): Int {
        var count = 0
        // Walks from newest to oldest, counting messages at or after ts. The same times with ts
        // 200 give 2, namely 300 and 200.
        val iterator = if (order == SortOrder.DESC) messages.iterator() else messages.descendingIterator()
        while (iterator.hasNext()) {
            val createdAt = iterator.next().createdAt
            if (createdAt > ts || createdAt == ts) count++ else break
        }
        Logger2.log("getCountAfter ts=$ts, count=$count")
        return count
    }

    fun peekFirst(): BaseMessage? {
        // Returns the newest message in either order, and peekLast returns the oldest. Both return
        // null when the set is empty.
        return if (order == SortOrder.DESC) messages.firstOrNull() else messages.lastOrNull()
    }

    fun peekLast(): BaseMessage? {
        return if (order == SortOrder.DESC) messages.lastOrNull() else messages.firstOrNull()
    }


    val size: Int
        get() {
            return messages.size
        }
}
