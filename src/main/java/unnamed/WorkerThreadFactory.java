/*
 * Creates named threads for a worker pool, numbering them from 1 with an atomic counter that every
 * call to this factory shares.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final boolean useWorkPrefix;
    public final AtomicInteger threadCounter;

    public WorkerThreadFactory(boolean useWorkPrefix) {
        this.useWorkPrefix = useWorkPrefix;
        this.threadCounter = new AtomicInteger(0);
    }

    @Override
    public final java.lang.Thread newThread(Runnable runnable) {
        String prefix;
        if (useWorkPrefix) {
            // The flag picks the prefix. For example, the third thread from a factory created with
            // true is named WM.task-3.
            prefix = "WM.task-";
        } else {
            prefix = "androidx.work-";
        }
        return new Thread(runnable, StringBuilders.of(prefix).append(this.threadCounter.incrementAndGet()).toString());
    }
}
