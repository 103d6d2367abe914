/*
 * Caches every item from the source in a chain of fixed-size arrays and replays the whole cache,
 * then the terminal event, to each subscriber. The source is subscribed once, on the first
 * subscription. Subscribers sit in a copy-on-write array swapped by compare-and-set and replaced
 * by TERMINATED once the source ends. Each subscriber keeps its own cursor and a work counter, so
 * its deliveries never overlap.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplaySubject<T> extends DelegatingTransform<T, T> implements Observer<T> {

    /**
     * EMPTY and TERMINATED are both empty but are told apart by identity: EMPTY means no
     * subscribers, while TERMINATED means the source has ended and no one more may be added.
     */
    public static final ReplayDisposable[] EMPTY = new ReplayDisposable[0];
    public static final ReplayDisposable[] TERMINATED = new ReplayDisposable[0];

    public ReplaySubject(Observable<T> source, int bufferSize) {
        super(source);
        capacity = bufferSize;
        connected = new AtomicBoolean();
        head = new Node<>(bufferSize);
        tail = head;
        observers = new AtomicReference<>(EMPTY);
    }

    public final void drain(ReplayDisposable<T> replayObserver) {
        // Only the call that raises the counter from 0 emits; concurrent calls just bump it so the
        // running loop goes round again.
        if (replayObserver.getAndIncrement() != 0) {
            return;
        }

        long consumed = replayObserver.index;
        int offset = replayObserver.offset;
        Node<T> node = replayObserver.node;
        Observer<? super T> child = replayObserver.child;
        final int cap = capacity;

        int missed = 1;
        while(!replayObserver.cancelled) {
            // done is read before count; since onNext raises count before the source ends, a true
            // done means count is final and nothing is missed.
            boolean terminated = done;
            boolean empty = count == consumed;

            if (terminated && empty) {
                replayObserver.node = null;
                Throwable ex = error;
                if (ex != null) {
                    child.onError(ex);
                } else {
                    child.onComplete();
                }
                return;
            }
            else if (!empty) {
                // Move on to the next node once the current one is exhausted
                if (offset == cap) {
                    // With capacity 2 and items a, b, c, offset reaches 2 after b, so the cursor
                    // moves to the second node and emits c from slot 0.
                    node = node.next;
                    offset = 0;
                }
                child.onNext(node.values[offset]);
                offset++;
                consumed++;
            }
            else {
                // The cursor is saved before the counter is lowered, so the next drainer resumes
                // where this one stopped.
                replayObserver.index = consumed;
                replayObserver.offset = offset;
                replayObserver.node = node;

                // Subtracting the requests handled leaves the number that arrived meanwhile; a
                // non-zero result means loop again.
                int w = replayObserver.addAndGet(-missed);
                if (w == 0) {
                    return;
                }
                missed = w;
            }
        }
        replayObserver.node = null;
    }

    @Override
    public final void onComplete() {
        done = true;
        // Swapping in TERMINATED stops new subscribers from being added; each removed subscriber
        // then drains the rest of the cache and the end signal.
        for (ReplayDisposable<T> repObs : observers.getAndSet(TERMINATED)) {
            drain(repObs);
        }
    }

    @Override
    public final void onError(Throwable ex) {
        // error is written before the volatile done, so a drainer that sees done also sees the
        // error.
        error = ex;
        done = true;
        for (ReplayDisposable<T> repObs : observers.getAndSet(TERMINATED)) {
            drain(repObs);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) { }

    @Override
    public final void onNext(T value) {
        int i = tailIndex;
        if (i == capacity) {
            // i equals capacity here, so the new node has the same size; with capacity 3, the
            // fourth item goes into slot 0 of a second node.
            Node<T> newTail = new Node<>(i);
            newTail.values[0] = value;
            tailIndex = 1;
            tail.next = newTail;
            tail = newTail;
        } else {
            tail.values[i] = value;
            tailIndex = i + 1;
        }

        // count rises only after the value is stored, so a drainer that sees the new count finds
        // the value in place.
        count++;

        for (ReplayDisposable<T> observer : observers.get()) {
            drain(observer);
        }
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        ReplayDisposable<T> repObs = new ReplayDisposable<>(observer, this);
        observer.onSubscribe(repObs);
        boolean success;
        do {
            ReplayDisposable<T>[] current = observers.get();

            if (current == TERMINATED) {
                break;
            }

            int n = current.length;

            @SuppressWarnings("unchecked")
            ReplayDisposable<T>[] next = new ReplayDisposable[n + 1];
            System.arraycopy(current, 0, next, 0, n);
            next[n] = repObs;

            // Retry the swap while the array is unchanged, otherwise start over
            while (true) {
                if (observers.compareAndSet(current, next)) {
                    success = true;
                    break;
                }
                if (observers.get() != current) {
                    success = false;
                    break;
                }
            }
        } while (!success);
        // Connect to the source on the first subscription, otherwise replay what is cached
        if (!connected.get() && connected.compareAndSet(false, true)) {
            delegate.subscribe(this);
        } else {
            // Also reached when the source has already ended, so a late subscriber gets the full
            // cache and the terminal event.
            drain(repObs);
        }
    }

    public final int capacity;
    public int tailIndex;
    /**
     * Total items stored; drain compares it with each subscriber's index to tell whether anything
     * is left.
     */
    public volatile long count;
    public final AtomicBoolean connected;
    public final Node<T> head;
    public Node<T> tail;
    public final AtomicReference<ReplayDisposable<T>[]> observers;
    public volatile boolean done;
    public Throwable error;

    public static final class Node<T> {
        public volatile ReplaySubject.Node<T> next;
        public final T[] values;

        public Node(int capacity) {
            @SuppressWarnings("unchecked")
            final T[] a = (T[])new Object[capacity];
            values = a;
        }
    }

    public static final class ReplayDisposable<T> extends AtomicInteger implements Disposable {

        public ReplayDisposable(Observer<? super T> child, ReplaySubject<T> state) {
            this.child = child;
            this.parent = state;
            // Every subscriber starts at the head, so it receives the cache from the first item.
            this.node = state.head;
        }

        public int offset;
        public Node<T> node;
        public long index;
        public volatile boolean cancelled;

        public final Observer<? super T> child;
        public final ReplaySubject<T> parent;

        @Override
        public final void dispose() {
            // cancelled is set first so a running drain stops at its next check.
            if (!cancelled) {
                cancelled = true;
                boolean success;
                do {
                    ReplayDisposable<T>[] current = parent.observers.get();
                    int n = current.length;
                    // Zero covers both EMPTY and TERMINATED, where there is nothing to remove.
                    if (n == 0) {
                        return;
                    }
                    int j = -1;
                    for (int i = 0; i < n; i++) {
                        if (current[i] == this) {
                            j = i;
                            break;
                        }
                    }
                    if (j < 0) {
                        return;
                    }

                    ReplayDisposable<T>[] next;
                    if (n == 1) {
                        next = EMPTY;
                    } else {
                        next = new ReplayDisposable[n - 1];
                        System.arraycopy(current, 0, next, 0, j);
                        System.arraycopy(current, j + 1, next, j, n - j - 1);
                    }

                    // Retry the swap while the array is unchanged, otherwise start over
                    success = false;
                    do {
                        if (parent.observers.compareAndSet(current, next)) {
                            success = true;
                            break;
                        }
                    } while (parent.observers.get() == current);
                } while (!success);
            }
        }

        private static final long serialVersionUID = 6770240836423125754L;
    }
}
