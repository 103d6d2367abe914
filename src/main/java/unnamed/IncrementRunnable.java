/*
 * Shared runnable that atomically increments the global Counter.count each time it runs.
 */
package unnamed;

public final class IncrementRunnable implements Runnable {
    public static final IncrementRunnable instance = new IncrementRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        Counter.count.incrementAndGet();
    }
}
