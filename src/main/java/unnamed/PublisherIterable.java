/*
 * Turns a push-based source into a blocking Iterator. Each iterator call subscribes a fresh
 * subscriber that queues incoming items and signals a lock condition, while hasNext waits on that
 * condition for an item, completion, error or disposal. The reader and the publisher's callbacks
 * share only the queue, the volatile done and error fields, and the lock.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class PublisherIterable<T> implements Iterable<T> {
    public final ls4<? extends T> publisher;
    public final int bufferSize;

    public PublisherIterable(ls4<? extends T> publisher, int n) {
        this.publisher = publisher;
        this.bufferSize = n;
    }

    @Override
    public final Iterator<T> iterator() {
        // Each call yields an independent subscription with its own queue, built from bufferSize.
        BlockingSubscriberIterator<T> subscriber = new BlockingSubscriberIterator<>(this.bufferSize);
        this.publisher.subscribe(subscriber);
        return subscriber;
    }

    public static final class BlockingSubscriberIterator<T> extends AtomicReference<su0> implements tt4<T>, Iterator<T>, su0 {
        private static final long serialVersionUID = 6695226475494099826L;
        public final b47<T> queue;
        public final ReentrantLock lock;
        public final Condition condition;
        public volatile boolean done;
        public volatile Throwable error;

        public BlockingSubscriberIterator(int n) {
            this.queue = new b47<>(n);
            this.lock = new ReentrantLock();
            this.condition = this.lock.newCondition();
        }

        @Override
        public final void onSubscribe(su0 s) {
            wu0.mlvrn4BMyU(this, s);
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("remove");
        }

        @Override
        public final void dispose() {
            wu0.u8DNSCV9wE(this);
            signal();
        }

        @Override
        public final boolean hasNext() {
            while (true) {
                // The first check on the held reference ends iteration before the queue is looked
                // at, rethrowing a stored error if there is one.
                if (wu0.jlFRFHM5KJ(get())) {
                    Throwable e = this.error;
                    if (e != null) {
                        throw m41.DAXN0HBf7c(e);
                    }
                    return false;
                }
                // done is read before the queue, so once done is seen, every item offered before
                // completion is already queued and an empty queue really means the end.
                boolean d = this.done;
                boolean empty = this.queue.isEmpty();
                if (d) {
                    Throwable e = this.error;
                    // A stored error is thrown even when items remain queued: two unread items
                    // followed by onError give an exception on the next hasNext, not the two
                    // items.
                    if (e != null) {
                        throw m41.DAXN0HBf7c(e);
                    } else if (empty) {
                        return false;
                    }
                }
                if (!empty) {
                    return true;
                }
                // Block until an item, completion, failure or disposal arrives.
                try {
                    this.lock.lock();
                    try {
                        // The wait condition is rechecked under the lock, and signal takes the
                        // same lock, so a wake-up sent between the checks above and await cannot
                        // be lost.
                        while (!this.done && this.queue.isEmpty() && !wu0.jlFRFHM5KJ(get())) {
                            this.condition.await();
                        }
                    } finally {
                        this.lock.unlock();
                    }
                } catch (InterruptedException ex) {
                    // An interrupt runs the same steps as dispose, waking other waiters, before
                    // the interruption is rethrown.
                    wu0.u8DNSCV9wE(this);
                    signal();
                    throw m41.DAXN0HBf7c(ex);
                }
            }
        }

        @Override
        public final T next() {
            if (hasNext()) {
                // hasNext has already blocked until the queue holds an item, so poll returns that
                // item.
                return this.queue.poll();
            }
            throw new NoSuchElementException();
        }

        @Override
        public final void onNext(T t) {
            this.queue.offer(t);
            signal();
        }

        @Override
        public final void onError(Throwable e) {
            // error is written before done, so a reader that sees done also sees the error.
            this.error = e;
            this.done = true;
            signal();
        }

        @Override
        public final void onComplete() {
            this.done = true;
            signal();
        }

        public final void signal() {
            this.lock.lock();
            try {
                this.condition.signalAll();
            } finally {
                this.lock.unlock();
            }
        }
    }
}
