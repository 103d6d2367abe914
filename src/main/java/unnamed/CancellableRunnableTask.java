/*
 * Runs a wrapped task while three atomic slots hold its parent container, the Future given by
 * setFuture, and the running thread. run and dispose race on the parent and Future slots with
 * compare-and-set loops; the first to finish moves a slot to a terminal marker and the other
 * leaves it alone. The Future may be set before or after dispose, and setFuture applies a
 * cancellation recorded earlier.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Wraps a Runnable and tracks its parent container, its Future and the thread running it;
 * disposing from another thread than the running one cancels the Future with interruption.
 */
public final class CancellableRunnableTask extends AtomicReferenceArray<Object>
        implements Disposable, Runnable, Callable<Object> {

    private static final long serialVersionUID = -6120223772001106981L;

    public static final Object PARENT_DISPOSED = new Object();
    public static final Object CANCELLED_NO_INTERRUPT = new Object();
    public static final Object CANCELLED_INTERRUPT = new Object();
    public static final Object FINISHED = new Object();
    static final int PARENT_INDEX = 0;
    static final int FUTURE_INDEX = 1;
    static final int THREAD_INDEX = 2;

    public final Runnable task;

    public CancellableRunnableTask(Runnable task, DisposableContainer parent) {
        super(3);
        this.task = task;
        lazySet(PARENT_INDEX, parent);
    }

    @Override
    public final void run() {
        // Recorded so dispose can tell whether it is called from inside the task.
        lazySet(THREAD_INDEX, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable ex) {
            // Errors go to RxPlugins.onError and are not rethrown, so call returns null normally.
            RxPlugins.onError(ex);
        } finally {
            lazySet(THREAD_INDEX, null);

            Object o = get(PARENT_INDEX);
            if (o != PARENT_DISPOSED) {
                // FINISHED makes a later dispose skip deletion; a null parent still becomes
                // FINISHED, with nothing to delete from.
                if (compareAndSet(PARENT_INDEX, o, FINISHED)) {
                    if (o != null) {
                        ((DisposableContainer)o).delete(this);
                    }
                }
            }

            for (;;) {
                o = get(FUTURE_INDEX);
                // A recorded cancellation is kept so that a later setFuture still cancels the
                // Future.
                if (o == CANCELLED_NO_INTERRUPT || o == CANCELLED_INTERRUPT) {
                    break;
                }
                if (compareAndSet(FUTURE_INDEX, o, FINISHED)) {
                    break;
                }
            }
        }
    }

    @Override
    public final Object call() {
        run();
        return null;
    }

    public final void setFuture(Future<?> future) {
        for (;;) {
            Object o = get(FUTURE_INDEX);
            if (o == FINISHED) {
                break;
            }
            if (o == CANCELLED_NO_INTERRUPT) {
                future.cancel(false);
                break;
            }
            if (o == CANCELLED_INTERRUPT) {
                future.cancel(true);
                break;
            }
            if (compareAndSet(FUTURE_INDEX, o, future)) {
                break;
            }
        }
    }

    @Override
    public final void dispose() {
        for (;;) {
            Object state = get(FUTURE_INDEX);
            if (state == FINISHED || state == CANCELLED_INTERRUPT || state == CANCELLED_NO_INTERRUPT) {
                break;
            }

            // E.g. a task that disposes itself inside run sees its own thread, stores
            // CANCELLED_NO_INTERRUPT and cancels with false, so it does not interrupt itself.
            boolean interrupt = (get(THREAD_INDEX) != Thread.currentThread());

            if (compareAndSet(FUTURE_INDEX, state, interrupt ? CANCELLED_INTERRUPT : CANCELLED_NO_INTERRUPT)) {
                // Null means setFuture has not run yet; it will find the marker and cancel the
                // Future then.
                if (state != null) {
                    @SuppressWarnings("unchecked")
                    Future<Object> f = (Future<Object>)state;
                    f.cancel(interrupt);
                }
                break;
            }
        }

        for (;;) {
            Object parent = get(PARENT_INDEX);
            if (parent == FINISHED || parent == PARENT_DISPOSED || parent == null) {
                break;
            }
            if (compareAndSet(PARENT_INDEX, parent, PARENT_DISPOSED)) {
                ((DisposableContainer)parent).delete(this);
                break;
            }
        }

    }

}
