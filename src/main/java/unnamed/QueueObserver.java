/*
 * Observer that turns each event into an entry in a blocking queue. Values go in as they are,
 * completion and errors go in as NotificationLite markers, and disposal goes in as DISPOSED_TOKEN,
 * so a consumer can take events in order. The upstream Disposable is held as this object's own
 * atomic value.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueueObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    private static final long serialVersionUID = -4875965440900746268L;
    public static final Object DISPOSED_TOKEN = new Object();
    public final Queue<Object> queue;

    public QueueObserver(LinkedBlockingQueue linkedBlockingQueue) {
        this.queue = linkedBlockingQueue;
    }

    @Override
    public final void dispose() {
        // The token is queued only when this call actually disposed, so a repeated dispose adds
        // nothing.
        if (DisposableHelper.dispose(this)) {
            this.queue.offer(DISPOSED_TOKEN);
        }
    }

    @Override
    public final void onComplete() {
        this.queue.offer(NotificationLite.COMPLETE);
    }

    @Override
    public final void onError(Throwable th) {
        this.queue.offer(new NotificationLite.ErrorNotification(th));
    }

    @Override
    public final void onNext(T t) {
        this.queue.offer(t);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only the first upstream is accepted.
        DisposableHelper.setOnce(this, disposable);
    }
}
