/*
 * Wraps the default thread factory and gives each thread the prefix plus a shared, increasing
 * counter.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory2(val prefix: String) : ThreadFactory {
    val delegateFactory = Executors.defaultThreadFactory()
    val threadCount = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        val thread = delegateFactory.newThread(r)
        // getAndIncrement is atomic, so names stay unique across threads: prefix "io" gives
        // "io-0", "io-1".
        thread.name = "$prefix-${threadCount.getAndIncrement()}"
        return thread
    }
}
