/*
 * Turns a Future into a single-value observable: each subscriber waits on the future, bounded by
 * the timeout when a unit is given, and then receives either its value or the error.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureObservable<T> extends Observable<T> {
    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureObservable(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<>(observer);
        observer.onSubscribe(d);
        // state 4 marks an already disposed disposable
        if (d.get() == 4) {
            return;
        }
        // A null unit means waiting with no limit, and a null result from the future is turned
        // into an error rather than delivered as a value.
        T v;
        try {
            v = (T) ObjectHelper.requireNonNull(unit != null ? future.get(timeout, unit) : future.get(), "Future returned null");
        } catch (Throwable ex) {
            AppUtils3.rethrowIfFatal(ex);
            // The error is delivered only if the subscriber has not disposed while waiting.
            if (d.get() != 4) {
                observer.onError(ex);
            }
            return;
        }
        d.complete(v);
    }
}
