/*
 * Schedules per-channel message syncs through one consumer thread and a pool of worker threads,
 * limiting concurrent API calls with a semaphore. Callers enqueue SyncItem objects through
 * addChannels or runChannelFirst. The consumer takes the highest-ordered item, acquires one or two
 * permits and passes it to submitApiCall, which records it in messageSyncsByChannel and runs a
 * SyncWorkerRunnable. Nothing is consumed until startSynchronizer runs with a positive count,
 * because only startSynchronizer creates the semaphore's permits and the consumer.
 * startSynchronizer, restartIfNeeded, addChannels and runChannelFirst share the object's monitor,
 * while the queue and the map are concurrent collections.
 */
package unnamed

import android.util.Log
import com.sendbird.android.TTUtgHGbtj
import com.sendbird.android.rRQx9G5Et3
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min

object MessageSyncManager {
    interface SyncListener {
        fun onSyncDone(error: Exception?)
        fun onSyncStarted()
    }

    /**
     * Caps how many permits one sync may request, and sets the semaphore size in
     * startSynchronizer. dispose sets it to 0, so a later startSynchronizer with a positive count
     * is not treated as unchanged.
     */
    private val maxApiCalls = AtomicInteger()
    /**
     * Uses the reverse of SyncItem's natural ordering, so take() returns the item that compares
     * greatest. The initial capacity of 11 only sizes the backing array.
     */
    private val messageQueue = PriorityBlockingQueue<SyncItem>(11, Collections.reverseOrder())
    private var consumerExecutor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("m-sym-cs"))
    /**
     * Holds the thread running the consumer loop, so runChannelFirst can interrupt a blocked take
     * or acquire. The loop clears it itself on exit.
     */
    private val consumerThread = AtomicReference<Thread?>()
    private var workerExecutor: ExecutorService = Executors.newCachedThreadPool(NamedThreadFactory("m-sym-work"))
    /**
     * Starts with no permits; startSynchronizer replaces it with a semaphore holding maxApiCalls
     * permits.
     */
    private var apiCallPermits = Semaphore(0)
    /**
     * Set when a consumer is created and cleared by dispose; restartIfNeeded acts only while it is
     * set.
     */
    private val active = AtomicBoolean()
    /**
     * Holds the last item submitted for each channel's yUlEn2vg80_4 value. It is used to skip
     * channels whose sync is still running and to choose which item runChannelFirst disposes.
     */
    private val messageSyncsByChannel = ConcurrentHashMap<String, SyncItem>()
    private val channelSyncs = LinkedHashMap<String, SyncItem>()

    fun disposeChannel(channel: rRQx9G5Et3) {
        val channelUrl = channel.yUlEn2vg80_4
        Logger.log(
            LogCategory.MESSAGE_SYNC,
            Log.DEBUG,
            "disposing " + channelUrl + ". messageSync: " + messageSyncsByChannel[channelUrl]
        )
        val messageSync = messageSyncsByChannel[channelUrl]
        if (messageSync != null) {
            messageSync.dispose()
        }
        val queue = messageQueue
        // Matches queued items by channel equality, while deleteChannel matches by yUlEn2vg80_4.
        queue.removeAll { m -> channel == m.channel }
    }

    fun deleteChannel(channelUrl: String) {
        Logger.log(LogCategory.MESSAGE_SYNC, Log.DEBUG, "delete $channelUrl")
        val queue = messageQueue
        queue.removeAll { m -> m.channel.yUlEn2vg80_4 == channelUrl }
        val messageSync = messageSyncsByChannel[channelUrl]
        if (messageSync != null) {
            messageSync.dispose()
        }
    }

    fun disposeChannels(channels: ArrayList<rRQx9G5Et3>) {
        Logger.log(LogCategory.MESSAGE_SYNC, Log.DEBUG, "dispose " + channels.size + " channels.")
        for (channel in channels) {
            disposeChannel(channel)
        }
    }

    /**
     * Does nothing unless TTUtgHGbtj.mqroZ5Ketj() holds. Otherwise it marks the manager active and
     * runs the loop on the given executor for as long as executor.isEnabled() is true.
     */
    private fun createConsumer(executor: ExecutorService) {
        if (!TTUtgHGbtj.mqroZ5Ketj()) return
        Logger.log(
            LogCategory.MESSAGE_SYNC,
            Log.DEBUG,
            "createConsumer. max permit : " + apiCallPermits.availablePermits()
        )
        active.set(true)
        executor.submit(Runnable {
            consumerThread.set(Thread.currentThread())
            val executor = executor
            while (executor.isEnabled()) {
                var messageSync: SyncItem? = null
                var apiCallCount = 1
                try {
                    val queue = messageQueue
                    messageSync = queue.take()
                    Logger.log(
                        LogCategory.MESSAGE_SYNC,
                        Log.DEBUG,
                        "consumer take " + messageSync + ", queueSize: " + queue.size
                    )
                    // An item whose channel already has a running sync is dropped here, not put
                    // back in the queue.
                    val channel = messageSyncsByChannel[messageSync!!.channel.yUlEn2vg80_4]
                    if (channel != null && channel.isRunning) {
                        Logger.log(
                            LogCategory.MESSAGE_SYNC,
                            Log.DEBUG,
                            "already running : $messageSync"
                        )
                        continue
                    }
                    var requiredApiCallCount =
                        getRequiredApiCall(messageSync.channel)
                    // Caps the request at maxApiCalls: a required count of 2 with maxApiCalls 1
                    // gives 1, which takes the blocking branch below.
                    requiredApiCallCount = min(requiredApiCallCount, maxApiCalls.get())
                    Logger.log(
                        LogCategory.MESSAGE_SYNC,
                        Log.DEBUG,
                        "requiredApiCall: $requiredApiCallCount"
                    )
                    // block until we acquire permit
                    if (requiredApiCallCount == 1) {
                        apiCallPermits.acquire(requiredApiCallCount)
                        apiCallCount = requiredApiCallCount
                    } else {
                        // try to acquire. if we can't acquire target, acquire lowest permit
                        if (apiCallPermits.tryAcquire(requiredApiCallCount)) {
                            apiCallCount = requiredApiCallCount
                        } else {
                            // Reached when fewer permits are free than requested. With 2 required
                            // and only 1 free, the sync waits for a single permit and apiCallCount
                            // stays 1, so it proceeds with fewer calls instead of waiting for two.
                            apiCallPermits.acquire(1)
                        }
                    }
                    Logger.log(
                        LogCategory.MESSAGE_SYNC,
                        Log.DEBUG,
                        "api call count acquired : " + apiCallCount
                    )
                    submitApiCall(messageSync, apiCallCount)
                } catch (ex: Exception) {
                    // take and acquire throw when runChannelFirst interrupts this thread or the
                    // executor is shut down. The taken item is put back as a copy that keeps
                    // callCount and lastRunAt, so it is not lost.
                    if (messageSync != null) {
                        // add again
                        val q = messageQueue
                        val cloned = SyncItem(
                            messageSync.channel, messageSync.range, messageSync.priority
                        )
                        cloned.callCount.set(messageSync.callCount.get())
                        cloned.lastRunAt.set(messageSync.lastRunAt.get())
                        q.offer(cloned)
                    }
                    Logger.log(
                        LogCategory.MESSAGE_SYNC,
                        Log.DEBUG,
                        "consumer interrupted. messageSync: $messageSync"
                    )
                }
            }
            Logger.log(
                LogCategory.MESSAGE_SYNC,
                Log.DEBUG,
                "consumer enabled: " + executor.isEnabled()
            )
            val consumerThread = this@MessageSyncManager.consumerThread
            val current = Thread.currentThread()
            // Clears the reference only while it still names this thread; a newer consumer that
            // has already stored itself is left in place.
            while (!consumerThread.compareAndSet(current, null)) {
                if (consumerThread.get() !== current) break
            }
            // Lets restartIfNeeded check whether the manager is still active even though its
            // consumer executor is no longer enabled.
            restartIfNeeded()
        })
    }

    fun dispose() {
        Logger.log(LogCategory.MESSAGE_SYNC, Log.DEBUG, "disposing message syncmanager")
        active.compareAndSet(true, false)
        maxApiCalls.set(0)
        // shutdownNow interrupts the consumer, whose loop then calls restartIfNeeded; because
        // active is already false, that call does nothing.
        consumerExecutor.shutdownNow()
        workerExecutor.shutdownNow()
        messageSyncsByChannel.clear()
        messageQueue.clear()
    }

    /**
     * Returns 2 when the channel has an aFMUNm7moj whose prevSyncDone is false and either there is
     * no hRswiB6Npj or end differs from its mlvrn4BMyU. Every other case returns 1, including a
     * null aFMUNm7moj.
     */
    private fun getRequiredApiCall(channel: rRQx9G5Et3): Int {
        Logger.log(
            LogCategory.MESSAGE_SYNC,
            Log.DEBUG,
            "getting required apicall for " + channel.yUlEn2vg80_4
        )
        val mc = channel.aFMUNm7moj
        if (mc != null) {
            val end = mc.end
            if (!mc.prevSyncDone) {
                val lastMessage = channel.hRswiB6Npj
                if (lastMessage == null || end != lastMessage.mlvrn4BMyU) {
                    return 2
                }
            }
        }
        return 1
    }

    private fun submitApiCall(syncItem: SyncItem, callCount: Int) {
        Logger.log(LogCategory.MESSAGE_SYNC, Log.DEBUG, "apiCallCount: $callCount")
        val channelUrl = syncItem.channel.yUlEn2vg80_4
        // Recording the item before submitting it lets the consumer and runChannelFirst see it as
        // the channel's current sync.
        messageSyncsByChannel.put(channelUrl, syncItem)
        workerExecutor.submit(SyncWorkerRunnable(syncItem, callCount))
    }

    @Synchronized
    fun startSynchronizer(apiCallCount: Int) {
        // If the gate check fails, the manager is torn down instead of started.
        if (!TTUtgHGbtj.mqroZ5Ketj()) {
            dispose()
            return
        }
        Logger.log(
            LogCategory.MESSAGE_SYNC,
            Log.DEBUG,
            "start synchronizer. maxApiCall: $apiCallCount"
        )
        val prev = maxApiCalls.getAndSet(apiCallCount)
        // A repeated count returns before touching the executors or the semaphore.
        if (prev == apiCallCount) {
            Logger.log(LogCategory.MESSAGE_SYNC, Log.DEBUG, "same number of workers")
            return
        }


        // put back current
        for (item in messageSyncsByChannel.values) {
            // Each copy keeps callCount and lastRunAt, so syncs cut short by the shutdown below
            // run again under the new executors.
            val q = messageQueue
            val cloned = SyncItem(item.channel, item.range, item.priority)
            cloned.callCount.set(item.callCount.get())
            cloned.lastRunAt.set(item.lastRunAt.get())
            q.offer(cloned)
        }
        consumerExecutor.shutdownNow()
        workerExecutor.shutdownNow()
        messageSyncsByChannel.clear()
        val max = maxApiCalls.get()
        // A count of zero or less tears everything down. For example, startSynchronizer(3) instead
        // creates a semaphore with 3 permits, a fresh consumer executor and worker pool, and a new
        // consumer.
        if (max <= 0) {
            dispose()
        } else {
            apiCallPermits = Semaphore(max)
            consumerExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("m-sym-cs"))
            workerExecutor = Executors.newCachedThreadPool(NamedThreadFactory("m-sym-work"))
            createConsumer(consumerExecutor)
        }
    }

    @Synchronized
    private fun restartIfNeeded() {
        Logger.log(
            LogCategory.MESSAGE_SYNC,
            Log.DEBUG,
            "active: " + active.get() + ", enabled: " + consumerExecutor.isEnabled()
        )
        // Passes the current maxApiCalls to startSynchronizer, which returns early when the count
        // equals the stored one.
        if (active.get() && !consumerExecutor.isEnabled()) {
            startSynchronizer(maxApiCalls.get())
        }
    }

    fun addChannels(channels: MutableList<rRQx9G5Et3>) {
        // Locks the same monitor as the @Synchronized methods, since this is the object itself.
        synchronized(this) {
            if (!TTUtgHGbtj.mqroZ5Ketj() || channels.isEmpty()) {
                return
            }
            Logger.log(LogCategory.MESSAGE_SYNC, Log.DEBUG, "add " + channels.size + " channels")
            val filtered =
                ArrayList<rRQx9G5Et3>()
            for (channel in channels) {
                if (channel.xgPBpldabL()) {
                    filtered.add(channel)
                }
            }
            for (filteredChannel in filtered) {
                // Channels with gCVa3kcuVT get the range (1, 4) and all others get (1, -1); every
                // item gets priority 100.
                val messageSync: SyncItem = if (filteredChannel.gCVa3kcuVT) {
                    SyncItem(
                        filteredChannel,
                        Pair(1, 4),
                        100
                    )
                } else {
                    SyncItem(
                        filteredChannel,
                        Pair(1, -1),
                        100
                    )
                }
                messageQueue.offer(messageSync)
            }
            restartIfNeeded()
        }
    }

    @Synchronized
    fun runChannelFirst(channel: rRQx9G5Et3) {
        if (!TTUtgHGbtj.mqroZ5Ketj() || !channel.xgPBpldabL()) return
        Logger.log(LogCategory.MESSAGE_SYNC, Log.DEBUG, "runFirst : " + channel.yUlEn2vg80_4)
        val currentSync = messageSyncsByChannel[channel.yUlEn2vg80_4]
        // For a sync that is already running, only callCount and lastRunAt are refreshed.
        // lastRunAt is raised to the current time but never lowered.
        if (currentSync != null && currentSync.isRunning) {
            // already running
            currentSync.callCount.set(1)
            val lastRunAt: AtomicLong = currentSync.lastRunAt
            lastRunAt.set(
                max(
                    System.currentTimeMillis(),
                    lastRunAt.get()
                )
            )
            Logger.log(
                LogCategory.MESSAGE_SYNC,
                Log.DEBUG,
                "already running : $currentSync"
            )
            return
        }
        // New items use the range (-1, -1) and start with callCount 1 and a lastRunAt no earlier
        // than the current time.
        val messageSync =
            SyncItem(channel, Pair(-1, -1), 100)
        messageSync.callCount.set(1)
        val ref: AtomicLong = messageSync.lastRunAt
        ref.set(
            max(
                System.currentTimeMillis(),
                ref.get()
            )
        )

        // check permit required api call
        val requiredApiCallCount = getRequiredApiCall(channel)
        Logger.log(
            LogCategory.MESSAGE_SYNC,
            Log.DEBUG,
            "requiredApiCall: " + requiredApiCallCount + ", available: " + apiCallPermits.availablePermits()
        )
        // tryAcquire only checks for free permits; on success they are released right after the
        // offer, so the consumer acquires them itself.
        val acquired = apiCallPermits.tryAcquire(requiredApiCallCount)
        Logger.log(LogCategory.MESSAGE_SYNC, Log.DEBUG, "acquired: $acquired")


        Logger.log(LogCategory.MESSAGE_SYNC, Log.DEBUG, "offer: $messageSync")
        messageQueue.offer(messageSync)
        val consumerThread: Thread? = this@MessageSyncManager.consumerThread.get()
        // Interrupting the consumer breaks any blocking take or acquire, so its catch puts back
        // what it held. Its next take then weighs this new item under the queue's ordering.
        consumerThread?.interrupt()
        // there is enough permit. return to acquire
        if (acquired) {
            // release acquired
            apiCallPermits.release(requiredApiCallCount)
        } else {
            // need to cancel others
            Logger.log(LogCategory.MESSAGE_SYNC, Log.DEBUG, "not enough api call. removing other")
            // When permits are short, the first entry in the map's iteration order is disposed and
            // a copy is put back in the queue, so that sync runs again later.
            val item: SyncItem? = messageSyncsByChannel.values.firstOrNull()

            if (item != null) {
                Logger.log(
                    LogCategory.MESSAGE_SYNC,
                    Log.DEBUG,
                    "force dispose : $item and add again"
                )
                item.dispose()
                // add again
                val q = messageQueue
                val cloned = SyncItem(item.channel, item.range, item.priority)
                cloned.callCount.set(item.callCount.get())
                cloned.lastRunAt.set(item.lastRunAt.get())
                q.offer(cloned)
            }
        }

        restartIfNeeded()
    }
}
