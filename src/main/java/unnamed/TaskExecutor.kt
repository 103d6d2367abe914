package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

/**
 * Runs the app's background work (database reads and writes, request preparation) on a shared
 * pool of daemon threads. The returned task can be cancelled by the caller.
 */
object TaskExecutor {
    private val pool: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "TaskExecutor").apply { isDaemon = true }
    }

    @JvmStatic
    fun getInstance(): TaskExecutor = this

    @JvmStatic
    fun execute(task: Runnable): FutureTask<*> {
        val future = FutureTask<Any?>(task, null)
        pool.execute(future)
        return future
    }

    @JvmStatic
    fun submit(task: Runnable): FutureTask<*> = execute(task)
}
