/*
 * Base for runnables whose work lives in execute. run catches any Exception that execute throws
 * and routes it to fail. When a TaskCompletionSource was given, fail uses it to fail that task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletionRunnable implements Runnable {

    private final TaskCompletionSource completionSource;

    public TaskCompletionRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    /**
     * Without a source, fail has nowhere to report, so caught exceptions are dropped unless a
     * subclass overrides fail.
     */
    public TaskCompletionRunnable() {
        this.completionSource = null;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            fail(e);
        }
    }

    public abstract void execute();

    public void fail(Exception e) {
        if (completionSource != null) {
            completionSource.trySetException(e);
        }
    }

    public final TaskCompletionSource getCompletionSource() {
        return completionSource;
    }
}
