/*
 * Abstract Runnable carrying a delay in milliseconds and a dispatcher; the no-argument constructor
 * uses a zero delay and CoroutineDispatchers.unconfined.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class DelayedRunnable implements Runnable {
    public long delayMillis;
    @NotNull
    public CounterCallback dispatcher;
    public DelayedRunnable(final long delayMillis, @NotNull CounterCallback dispatcher) {
        this.delayMillis = delayMillis;
        this.dispatcher = dispatcher;
    }
    public DelayedRunnable() {
        this(0L, CoroutineDispatchers.unconfined);
    }
}
