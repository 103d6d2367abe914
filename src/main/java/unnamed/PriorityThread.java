/*
 * Runs as a thread that sets its own Android thread priority to 10 before running the wrapped
 * runnable.
 */
package unnamed;

public final class PriorityThread extends Thread {
    @Override
    public final void run() {
        // Runs the task at background priority
        android.os.Process.setThreadPriority(10);
        // This runs the runnable given to the constructor, after the priority change, so the whole
        // task runs at that priority.
        super.run();
    }

    public PriorityThread(String name, Runnable runnable) {
        // The constructor takes the name first, but Thread's constructor takes the runnable first.
        super(runnable, name);
    }
}
