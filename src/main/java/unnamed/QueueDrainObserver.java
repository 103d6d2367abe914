/*
 * Base for observers that serialize emission downstream through a work-in-progress counter held in
 * the inherited wip field. Whichever caller moves the counter from 0 becomes the emitter, and
 * items that arrive meanwhile are queued and emitted later by AppUtils3.drainLoop. Subclasses
 * supply the actual emission by overriding emitTo, which does nothing here.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class QueueDrainObserver<T, U, V> extends CallbackAdapter implements Observer<T> {
    public final Observer<? super V> downstream;
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;
    public final ExtendedRepository<U> queue;

    public void emitTo(Observer<? super V> observer, U u) {
    }

    public QueueDrainObserver(DownstreamObserver downstreamObserver, QueueRepository queueRepository) {
        this.downstream = downstreamObserver;
        this.queue = queueRepository;
    }

    public final boolean tryAcquire() {
        // The plain read skips the compare-and-set when a drain is already active; the result is
        // true only for the caller that moves the counter from 0 to 1.
        return ((AtomicInteger) this.wip).get() == 0 && ((AtomicInteger) this.wip).compareAndSet(0, 1);
    }

    public final int leave(int i) {
        return ((AtomicInteger) this.wip).addAndGet(i);
    }

    public final boolean enter() {
        // True when the counter was 0, which means this caller now owns draining.
        return ((AtomicInteger) this.wip).getAndIncrement() == 0;
    }

    // Emits in place when no drain is running and the queue is empty, otherwise queues and drains.
    public final void emitAndDrain(Collection collection, Disposable disposable) {
        Observer<? super V> observer = this.downstream;
        ExtendedRepository<U> extendedRepository = this.queue;
        if (tryAcquire()) {
            // If items are already queued, emitting now would overtake them, so the new item is
            // queued and the loop drains everything in order.
            if (extendedRepository.isEmpty()) {
                emitTo(observer, (U) collection);
                // A non-zero result means other callers entered during the emit, for example 1 to
                // 2 and then back to 1, so this caller must drain their items.
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                extendedRepository.offer((U) collection);
            }
        } else {
            // Another emitter is active, so the item is queued, and it is drained here only if
            // that emitter finished in between.
            extendedRepository.offer((U) collection);
            if (!enter()) {
                return;
            }
        }
        AppUtils3.drainLoop(extendedRepository, observer, disposable, this);
    }

    /**
     * Like emitAndDrain, but emits directly whenever the counter is acquired, without first
     * checking the queue.
     */
    public final void emitDirectAndDrain(Collection collection, Disposable disposable) {
        Observer<? super V> observer = this.downstream;
        ExtendedRepository<U> extendedRepository = this.queue;
        if (tryAcquire()) {
            emitTo(observer, (U) collection);
            if (leave(-1) == 0) {
                return;
            }
        } else {
            extendedRepository.offer((U) collection);
            if (!enter()) {
                return;
            }
        }
        AppUtils3.drainLoop(extendedRepository, observer, disposable, this);
    }
}
