/*
 * Wraps an ExecutorService so that tasks are accepted only while it is neither shut down nor
 * terminated. When the service is a CancelableExecutorService, it also lets all of that service's
 * held jobs be cancelled in one call.
 */
package unnamed

import com.sendbird.android.CancelableExecutorService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

class CancelableExecutor(val executorService: ExecutorService) {

    val isAlive: Boolean
        get() = !executorService.isShutdown && !executorService.isTerminated

    fun cancelAll() {
        // For any other kind of service there is no job collection, so cancelAll does nothing.
        if (executorService !is CancelableExecutorService) {
            return
        }

        with(executorService) {
            ErrorLogger2.logError("CancelableExecutorService::cancelAll(%s), jobSize=%s", true, eeCMkibgkg.size)
            // Each job is cancelled with interruption and the collection is then emptied, both
            // under the collection's own lock, so that code synchronizing on it sees the two steps
            // together.
            synchronized(eeCMkibgkg) {
                eeCMkibgkg.apply {
                    forEach { it.cancel(true) }
                    clear()
                }
            }
        }
    }

    fun <T : Any?> submit(task: CancelableTask<T>): Future<T> {
        // Once the service is shut down or terminated, submitting throws instead of handing the
        // task on.
        if (!isAlive) {
            throw RuntimeException("Task has been terminated")
        }
        return executorService.submit(task.callable)
    }
}
