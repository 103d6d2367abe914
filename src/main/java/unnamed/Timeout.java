package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout extends TimeoutBase {
    /**
     * The watchdog thread exits once the queue has stayed empty for this long.
     */
    public static final long watchdogPollMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long watchdogPollNanos = TimeUnit.MILLISECONDS.toNanos(watchdogPollMillis);

    public boolean inQueue;
    public Timeout next;
    public long timeoutAtNanos;

    /**
     * Sentinel node, never a real timeout. Null means no watchdog thread is running.
     */
    public static Timeout head;

    public void timedOut() {}

    /**
     * exit() always runs first, which removes the node from the queue. It throws only if the node
     * had already timed out and forceReachCheck is set.
     */
    public final void throwIfReached(boolean forceReachCheck) throws IOException {

        if (exit() && forceReachCheck) throw newTimeoutException(null);
    }

    /**
     * Returns the cause unchanged if the node did not time out, otherwise wraps it in a timeout
     * exception.
     */
    public final IOException exitWithCause(IOException cause) throws IOException {

        if (!exit()) return cause;
        return newTimeoutException(cause);
    }

    public final void enter() {
        // Each enter() must be matched by one exit() before the next enter().
        if (inQueue) throw new IllegalStateException("Unbalanced enter/exit");
        long total = timeoutNanos;
        boolean exitsNanotime = hasDeadline;
        // With no timeout and no deadline the node is never queued, and exit() returns false.
        if (total == 0L && !exitsNanotime) return;

        inQueue = true;

        synchronized (Timeout.class) {

            if (head == null) {
                head = new Timeout();

                new Watchdog().start();
            }

            long now = System.nanoTime();

            if (total != 0L && exitsNanotime) {
                // The earlier of the two wins. For example, a 5 s timeout with a deadline 3 s away
                // fires in 3 s.
                timeoutAtNanos = Math.min(total, deadlineNanoTime() - now) + now;
            } else if (total != 0L) {
                timeoutAtNanos = total + now;
            } else if (exitsNanotime) {
                timeoutAtNanos = deadlineNanoTime();
            } else {
                throw new AssertionError();
            }

            long remaining = timeoutAtNanos - now;

            // Puts the node in the queue.
            Timeout prev = head;
            while (true) {
                // Comparing remaining times against the same now avoids overflow when comparing
                // raw nanoTime values. Because the test is strict, equal times go after existing
                // nodes.
                if (prev.next == null || remaining < prev.next.timeoutAtNanos - now) {

                    next = prev.next;
                    prev.next = this;
                    // Wakes the watchdog only when the new node goes first, since the watchdog
                    // sleeps until the front node is due.
                    if (prev == head) {
                        Timeout.class.notify();
                    }
                    break;
                }
                prev = prev.next;
            }
        }
    }

    /**
     * Returns true only if the watchdog already removed this node, which means it timed out.
     */
    public final boolean exit() {

        if (!inQueue) return false;
        inQueue = false;

        synchronized (Timeout.class) {
            // Traverse the queue to find the prev node.
            Timeout prev = head;
            while (prev != null) {
                if (prev.next == this) {
                    prev.next = next;
                    next = null;
                    return false; // Removed before timeout.
                }
                prev = prev.next;
            }
            return true; // Already timed out.
        }
    }

    /**
     * The caller must hold the Timeout.class lock. Returns head when the queue stayed idle, null
     * when the caller should try again, and otherwise the timed-out node.
     */
    public static Timeout awaitTimeout() throws InterruptedException {
        // Get the next eligible node.
        Timeout node = head.next;

        // The queue is empty. Wait for something to be enqueued.
        if (node == null) {
            long startNanos = System.nanoTime();
            Timeout.class.wait(watchdogPollMillis);
            return head.next == null && (System.nanoTime() - startNanos) >= watchdogPollNanos
                    ? head  // The idle timeout elapsed.
                    : null; // The situation has changed.
        }

        long waitNanos = node.timeoutAtNanos - System.nanoTime();

        // The head of the queue hasn't timed out yet. Await that.
        if (waitNanos > 0) {
            long millis = waitNanos / 1000000L;
            // Splits the wait into millis and nanos: 1,500,000 ns becomes 1 ms plus 500,000 ns.
            Timeout.class.wait(millis, (int) (waitNanos - millis * 1000000L));
            return null;
        }

        // The head of the queue has timed out. Remove it.
        head.next = node.next;
        node.next = null;
        return node;
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            // The timeout exception keeps the original I/O failure as its cause.
            e.initCause(cause);
        }
        return e;
    }

    /**
     * Daemon thread that fires timed-out nodes and exits once the queue has stayed idle.
     */
    public static final class Watchdog extends Thread {
        public Watchdog() {
            super("Okio Watchdog");
            setDaemon(true);
        }

        @Override
        public final void run() {
            while (true) {
                try {
                    Timeout timedOut;
                    synchronized (Timeout.class) {
                        timedOut = awaitTimeout();

                        // Didn't find a node to interrupt. Try again.
                        if (timedOut == null) continue;

                        // The queue is completely empty. Let this thread exit and let another watchdog thread
                        // get created on the next call to enter().
                        if (timedOut == head) {
                            // Clearing head under the lock makes the next enter() start a new
                            // watchdog.
                            head = null;
                            return;
                        }
                    }

                    // Close the timed out node, if one was found.
                    timedOut.timedOut();


                } catch (InterruptedException ignored) {
                }
            }
        }
    }

}
