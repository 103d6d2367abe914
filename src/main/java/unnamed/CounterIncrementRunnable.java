/*
 * Shared Runnable whose every run adds one to Counter3.count through incrementAndGet; INSTANCE
 * lets callers reuse one object.
 */
package unnamed;

public final class CounterIncrementRunnable implements Runnable {
    public static final CounterIncrementRunnable INSTANCE = new CounterIncrementRunnable();

    public CounterIncrementRunnable() {
    }

    @Override
    public final void run() {
        Counter3.count.incrementAndGet();
    }
}
