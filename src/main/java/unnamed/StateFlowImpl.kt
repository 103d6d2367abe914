package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Conflated state holder whose collectors are woken through their slots whenever the state changes.
 */
class StateFlowImpl<T>(
    initialState: Any // T | null marker
) : AbstractSlotFlow<SuspendMutex>(), fe4<T>, gh1<T>, nq1<T> {
    // update counter: even while idle, odd while an update is being delivered to the slots
    @JvmField
    var SGt9mF7ePk: Int = 0

    @Volatile
    private var _state: Any = initialState

    override fun F8qdfC7KDZ(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: uh
    ): gh1<T> {
        // Returns this flow unchanged when the requested capacity and overflow pair matches the
        // behaviour it already has; any other pair is wrapped in ConflatedFlow.
        return if (
            (capacity !in 0..1 && capacity != -2 || onBufferOverflow != uh.DROP_OLDEST)
            && (capacity != 0 && capacity != -3 || onBufferOverflow != uh.SUSPEND)
        ) {
            ConflatedFlow(this, context, capacity, onBufferOverflow)
        } else this
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(value: T) {
        // Null is stored as the k9.rFzCvy14g3 marker, so _state itself is never null; readers map
        // the marker back to null.
        val newState: Any = value ?: k9.rFzCvy14g3
        var curSequence: Int
        var curSlots: Array<AbstractSlot?>?
        synchronized(this) {
            if (_state == newState) return // Don't do anything if the state is the same
            _state = newState
            val oldSequence = SGt9mF7ePk
            // If the counter is odd, another thread is delivering. Adding 2, e.g. 1 to 3, makes
            // that thread's final check differ, so it loops and delivers the newest value.
            if (oldSequence and 1 != 0) {
                // update is already in process, notify it, and return
                SGt9mF7ePk = oldSequence + 2 // keep it odd
                return
            }
            curSequence = oldSequence + 1 // make it odd
            SGt9mF7ePk = curSequence
            // Collectors are woken outside the lock, so resuming them never runs while this
            // monitor is held.
            curSlots = slots // read current reference to collectors under lock
        }
        // Wake the collectors outside of the lock; repeat while further updates arrived meanwhile
        while (true) {
            (curSlots as Array<SuspendMutex?>?)?.forEach { slot ->
                if (slot != null) {
                    pending@ while (true) {
                        val state = slot._state
                        when {
                            state == null -> break@pending // slot is free
                            state === vu2.ByJ19TNgPq -> break@pending // already pending
                            state === vu2.SGt9mF7ePk -> { // idle: mark as pending
                                // The compareAndSet fails if the collector changed the slot
                                // meanwhile; the loop then rereads its state and retries.
                                if (SuspendMutex.STATE.compareAndSet(slot, state, vu2.ByJ19TNgPq)) break@pending
                            }
                            else -> { // a suspended collector: reset the slot and resume it
                                if (SuspendMutex.STATE.compareAndSet(slot, state, vu2.SGt9mF7ePk)) {
                                    (state as ResumableContinuation<Unit>).resume(Unit)
                                    break@pending
                                }
                            }
                        }
                    }
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                val latestSequence = SGt9mF7ePk
                // If no update arrived during delivery, the counter goes back to even, e.g. 1 to
                // 2, and later setValue calls deliver again.
                if (latestSequence == curSequence) { // nothing changed, we are done
                    SGt9mF7ePk = curSequence + 1 // make sequence even again
                    return
                }
                curSequence = latestSequence
                curSlots = slots
            }
        }
    }

    override suspend fun vZAIUmffYj(value: T) {
        setValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun yUlEn2vg80(collector: hh1<T>): Nothing {
        val slot: SuspendMutex
        synchronized(this) {
            var current = slots
            if (current == null) {
                // Slots are created lazily with 2 entries. They double whenever every entry holds
                // a collector, e.g. 2, 4, 8, so a free entry always exists for the search below.
                current = arrayOfNulls<SuspendMutex>(2) as Array<AbstractSlot?>
                slots = current
            } else if (collectorCount >= current.size) {
                current = current.copyOf(current.size * 2)
                slots = current
            }
            // look for a free slot, starting at the next index
            var index = nextIndex
            var candidate: AbstractSlot
            do {
                // Empty entries are filled on demand. The search wraps to 0 and resumes at
                // nextIndex, so slots are reused round-robin.
                candidate = current[index] ?: SuspendMutex().also { current[index] = it }
                index++
                if (index >= current.size) index = 0
            } while (!candidate.tryAllocate(this))
            nextIndex = index
            collectorCount++
            slot = candidate as SuspendMutex
        }
        try {
            if (collector is SubscriptionCollector) collector.awaitSubscription()
            val job = coroutineContext[l13.vZAIUmffYj]
            // Null means nothing has been emitted yet, so the first state is always emitted;
            // stored states are never null.
            var oldState: Any? = null // Never emitted anything
            while (true) {
                val newState = _state
                // always check for cancellation
                if (job != null && !job.vZAIUmffYj()) {
                    throw job.OHkyJggVkZ()
                }
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.vZAIUmffYj((if (newState === k9.rFzCvy14g3) null else newState) as T)
                    oldState = newState
                }
                // take a pending update without suspending, else wait for the next one
                if (SuspendMutex.STATE.getAndSet(slot, vu2.SGt9mF7ePk)!! !== vu2.ByJ19TNgPq) {
                    slot.awaitPending()
                }
            }
        } finally {
            // Runs on cancellation or collector failure too, so the slot is always released.
            freeSlot(slot)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun iQYRwilBue(): T {
        val state = _state
        return (if (state === k9.rFzCvy14g3) null else state) as T
    }

}
