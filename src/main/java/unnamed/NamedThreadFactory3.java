/*
 * Creates threads that run the given Runnable and all carry the same fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory3(final String threadName) {
        super();
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        return new Thread(runnable, this.threadName);
    }
}
