package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Each entry carries an updatedAt version, and a write wins only when strictly newer. All map
 * access goes through lock.
 */
class VersioningLruCache<Key, Value> {

    class DataHolder<ValueType>(val value: ValueType?, val updatedAt: Long, val isRemoved: Boolean) {
        override fun toString() = "DataHolder{" +
                "value=" + value +
                ", isRemoved=" + isRemoved +
                ", updatedAt=" + updatedAt +
                "}"
    }

    private val delegate: MutableMap<Key, DataHolder<Value>> = hashMapOf()
    private val lock = Any()

    /**
     * Marks the [key] for loading. If the [key] was absent or its entry has an older version (see [DataHolder.updatedAt]),
     * the entry is replaced with a removed stub and a delayed task for the [key] is scheduled after [removeDelayMillis].
     *
     * @return the previous value for the [key] if an outdated entry was replaced, otherwise null.
     */
    fun markForLoad(updatedAt: Long, key: Key): Value? {
        synchronized(lock) {
            val record = delegate[key]
            // False for an absent key, so both absent and up-to-date keys return null.
            val needToLoad = record != null && record.isOutdatedFor(updatedAt)
            if (record == null || needToLoad) {
                // The stub reads as absent in getIfPresent yet keeps its version. Example: a stub
                // at 10 rejects putIfNewer at 9 and accepts 11.
                delegate[key] = DataHolder(value=null, isRemoved=true, updatedAt=updatedAt)

                // The executor is shared by every instance and runs on one thread. The task runs
                // five minutes later.
                executor.schedule(RemoveStubTask(this, key), removeDelayMillis, TimeUnit.MILLISECONDS)
            }
            return if (needToLoad) record!!.value else null
        }
    }

    /**
     * Put the given [value] into the cache only if the record by [key] is absent or older than [updatedAt].
     */
    fun putIfNewer(key: Key, updatedAt: Long, value: Value?): Boolean {
        synchronized(lock) {
            val record = delegate[key]
            when {
                record == null -> {
                    delegate[key] = DataHolder(value = value, updatedAt = updatedAt, isRemoved = false)
                    // Only a non-null value counts as a change.
                    return (value != null)
                }

                record.isOutdatedFor(updatedAt) -> {
                    delegate[key] = DataHolder(value = value, updatedAt = updatedAt, isRemoved = false)
                    // Changed if the old entry was removed or held another value.
                    return (record.isRemoved || record.value !== value)
                }

                else -> {
                    // current is not older
                    return false
                }
            }
        }
    }

    /**
     * Strictly greater, so writing the same version twice returns false the second time.
     */
    private fun DataHolder<Value>.isOutdatedFor(updatedAt: Long): Boolean = updatedAt > this.updatedAt

    /**
     * Returns current Max updated at timestamp.
     */
    fun maxUpdatedAt(): Long {
        synchronized(lock) {
            // An empty cache returns 0. Removed stubs also count toward the maximum.
            var max = 0L
            for(entry in delegate.entries){
                max = Math.max(entry.value.updatedAt, max)
            }
            return max
        }
    }

    /**
     * @return the value by the [key], or null, if there is no mapping for the [key], or the entry is marked as removed.
     */
    fun getIfPresent(key: Key): Value? {
        // Only the lookup is locked, and DataHolder fields are read-only vals.
        val record = synchronized(lock) { delegate[key] }
        return if (record != null && !record.isRemoved) {
            record.value
        } else {
            null
        }
    }

    /**
     * Equality and hash stay identity-based.
     */
    override fun equals(other: Any?) = super.equals(other)

    override fun hashCode() = super.hashCode()

    override fun toString() = "VersioningLruCache{" +
            "removeDelayMillis=" + removeDelayMillis +
            ", delegate=" + delegate +
            "}"

    companion object {
        private val removeDelayMillis = TimeUnit.MINUTES.toMillis(5L)

        private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("vc"))
    }
}
