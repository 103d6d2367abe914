/*
 * Turns a single, maybe or completable result into a blocking call. The latch starts at one, and
 * onSuccess, onError or onComplete counts it down. That releases blockingGet, which rethrows a
 * stored error or returns the value, which stays null after onComplete. The disposed flag and the
 * stored upstream let an interrupted waiter cancel the source.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver<T> extends CountDownLatch
        implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {
    public T value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean disposed;

    public BlockingSingleObserver() {
        super(1);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.upstream = d;
        // If blockingGet was interrupted before the subscription arrived, the late Disposable is
        // cancelled at once.
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public final void onSuccess(T t) {
        value = t;
        countDown();
    }

    @Override
    public final void onError(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    public final T blockingGet() {
        // Skips waiting when a terminal signal has already counted the latch down to zero.
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException ex) {
                // Set before disposing so that an onSubscribe arriving afterwards also disposes
                // its Disposable.
                disposed = true;
                Disposable d = upstream;
                if (d != null) {
                    d.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }
}
