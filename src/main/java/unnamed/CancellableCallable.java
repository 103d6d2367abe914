/*
 * Callable wrapper around a Runnable that records the running thread, runs the Runnable and
 * returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class CancellableCallable extends binding
        implements Callable {
    private static final long serialVersionUID = 1811839108042568751L;

    public CancellableCallable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final Object call() throws Exception {
        FutureTask<Void> futureTask = binding.FINISHED;
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            lazySet(futureTask);
            runner = null;
        }
        return null;
    }
}
