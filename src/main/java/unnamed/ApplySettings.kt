/*
 * Merges a peer's incoming settings into the connection's stored peer settings, schedules an
 * onSettings task, writes the settings acknowledgement and then moves every open stream's send
 * window by the change in initial window size. The writer lock is held across the merge and the
 * write. Stream windows are changed only after both connection locks are released.
 */
package unnamed

import java.io.IOException

class ApplySettings(
    name: String,
    val reader: Http2Connection.Http2Reader,
    val settings: Settings
) : TaskThread(name, true) {
    val clearPrevious: Boolean = false

    override fun runOnce(): Long {
        // Apply and ACK settings.
        val clearPrevious = clearPrevious
        var mergedSettings: Settings = settings
        var streamsToNotify: Array<Http2Stream>? = null
        val newPeerSettings = ObjectRef<Settings>()
        var delta: Long = 0
        val connection = reader.`this$0`
        // The writer lock is taken before the connection lock and held through the
        // acknowledgement, so no other frame is written between storing and acknowledging.
        synchronized(connection.writer) {
            synchronized(connection) {
                val oldSettings: Settings = connection.peerSettings
                if (!clearPrevious) { // Preserve the previous settings.
                    mergedSettings = Settings()
                    // Copies each id 0 to 9 that is set in the old settings, then overlays the ids
                    // set in the incoming frame, so new values win; for example, old ids 1 and 4
                    // plus new id 4 give 1 from old and 4 from new.
                    for (i in 0 until 10) {
                        if ((oldSettings.mask and (1 shl i)) != 0) {
                            mergedSettings.set(i, oldSettings.values[i])
                        }
                    }
                    for (i in 0 until 10) {
                        if ((settings.mask and (1 shl i)) != 0) {
                            mergedSettings.set(i, settings.values[i])
                        }
                    }
                }
                newPeerSettings.element = mergedSettings
                // delta is the difference of the two initial window sizes, new minus old.
                delta = mergedSettings.initialWindowSize.toLong() - oldSettings.initialWindowSize
                if (delta != 0L && connection.streams.isNotEmpty()) {
                    // The streams are copied while the connection is locked so that they can be
                    // updated after the locks are released.
                    streamsToNotify = connection.streams.values.toTypedArray()
                }
                connection.peerSettings = mergedSettings
                connection.taskRunner
                    .execute(
                        PeriodicRunnableTask(
                            "${connection.connectionName} onSettings", reader, newPeerSettings
                        ), 0L
                    )
            }
            try {
                connection.writer.applyAndAckSettings(mergedSettings)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }
        // Each stream is changed under its own lock, and waiting writers are woken only when the
        // window grows.
        if (streamsToNotify != null) {
            for (stream in streamsToNotify!!) {
                synchronized(stream) {
                    stream.writeWindow += delta
                    if (delta > 0L) {
                        (stream as Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }
}
