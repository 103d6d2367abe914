/*
 * Starts the given callable's task on the shared executor as soon as it is constructed.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

class FutureResult<T>(callable: CacheDirCallable)  {
    /**
     * The count starts at one, so a single countDown releases every waiter.
     */
    val latch = CountDownLatch(1)
    var result : T? = null

    init {
        AppContextHolder.executor().execute(FutureTask(FutureResultTask(this, callable)))
    }
}
