package unnamed

/**
 * Reports a reset pushed stream to the push observer and drops it from the pending push requests.
 */
public class StreamCleanupTask(name: String, private val connection: Http2Connection, private val streamId: Int, private val errorCode: ErrorCode) : Task(
    name, true
) {
    override fun runOnce(): Long {
        connection.pushObserver.onReset(streamId, errorCode)
        // The connection lock guards currentPushRequests.
        synchronized(connection) {
            connection.currentPushRequests.remove(streamId)
        }

        // -1 means this task is not scheduled to run again.
        return -1L
    }

}
