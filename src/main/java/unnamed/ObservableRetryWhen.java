/*
 * Runs a source and resubscribes to it when a handler-built sequence asks for a retry.
 * subscribeActual creates a serialized error subject, passes it to the handler, and wires the
 * returned sequence to an inner observer whose items call drain. drain subscribes the main
 * observer to the source whenever no subscription is active. Completion of the source or of the
 * handler's sequence completes downstream, and each side disposes the other. Every downstream
 * signal goes through StringUtils2 helpers that share the parent's own AtomicInteger state and its
 * errors.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Resubscribes to the source after an error whenever the sequence returned by
 * {@link #handler} emits an item; it ends when that sequence completes or fails.
 */
public final class ObservableRetryWhen<T>
        extends DelegatingTransform<T, T> {

    public final Function3<? super Observable<Throwable>,
            ? extends ObservableSource<?>> handler;

    public ObservableRetryWhen(ObservableSource<T> source,
                               Function3<? super Observable<Throwable>,
                                       ? extends ObservableSource<?>> handler2) {
        super(source);
        this.handler = handler2;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void subscribeActual(Observer<? super T> observer) {
        ObservableRetryWhen<T> self = ObservableRetryWhen.this;
        PublishSubject<Throwable> signaller = new PublishSubject<Throwable>();
        Subject<Throwable> signaller2 = signaller;

        // Errors are always pushed into the wrapper, never directly into the raw PublishSubject.
        if (!(signaller2 instanceof SerializedSubject)) {
            signaller2 = new SerializedSubject<Throwable>(signaller);
        }

        ObservableSource<?> other;

        try {
            // The handler is called once per downstream subscription and receives the error
            // subject; it must return a non-null source.
            Object o = ((Function3) self.handler).apply(signaller2);
            ObjectHelper.requireNonNull(o, "The handler returned a null ObservableSource");
            other = (ObservableSource<?>) o;
        } catch (Throwable ex) {
            AppUtils3.rethrowIfFatal(ex);
            observer.onSubscribe(EmptyObserver.INSTANCE);
            observer.onError(ex);
            return;
        }

        RetryWhenMainObserver<T> parent =
                new RetryWhenMainObserver<T>(
                observer,
                signaller2,
                self.delegate);

        // Downstream receives the parent before any subscription starts, so disposing it reaches
        // both the source subscription and the handler subscription.
        observer.onSubscribe(parent);

        // The handler's sequence is subscribed before drain makes the first source subscription,
        // so it is already observing the subject when the first error arrives.
        other.subscribe(parent.otherObserver);

        parent.drain();
    }

    public static final class RetryWhenMainObserver<T>
            extends AtomicInteger
            implements Observer<T>, Disposable {

        private static final long serialVersionUID = 802743776666017014L;

        public final Observer<? super T> downstream;

        public final RetryWhenOtherObserver otherObserver;

        public final ObservableSource<T> source;
        public final Subject<Throwable> errorSignal;
        /**
         * Re-entrancy counter for drain; it is separate from the AtomicInteger this observer
         * extends, which goes to the serialize helpers.
         */
        public final AtomicInteger pendingWork;
        public final AtomicError errors;
        /**
         * Holds the current source subscription: onError clears it to null, each new
         * subscription's onSubscribe replaces it, and dispose marks it disposed so drain stops.
         */
        public final AtomicReference<Disposable> mainDisposable;

        /** {@code true} while a subscription to {@link #source} is active. */
        public volatile boolean subscribed;

        public RetryWhenMainObserver(Observer<? super T> actual,
                              Subject<Throwable> errorSignal,
                              ObservableSource<T> source) {
            this.downstream = actual;
            this.errorSignal = errorSignal;
            this.source = source;
            this.pendingWork = new AtomicInteger();
            this.errors = new AtomicError();
            this.otherObserver = new RetryWhenOtherObserver();
            this.mainDisposable = new AtomicReference<Disposable>();
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this.mainDisposable);
            DisposableHelper.dispose(this.otherObserver);
        }

        @Override
        public final void onComplete() {
            // Disposes the handler's subscription before completing downstream.
            DisposableHelper.dispose(this.otherObserver);
            StringUtils2.serializeComplete(
                    this.downstream, this,
                    this.errors);
        }

        /** Drops the failed subscription and signals the error to the handler's sequence. */
        @Override
        public final void onError(Throwable t) {
            // subscribed must be false before the error is signalled, because the signal can reach
            // drain synchronously and would otherwise find an active subscription and skip the
            // retry.
            DisposableHelper.replace(this.mainDisposable, null);
            this.subscribed = false;
            this.errorSignal.onNext(t);
        }

        /** Subscribes to the source again unless a subscription is active or this was disposed. */
        public final void drain() {
            // Only the call that moves pendingWork up from 0 runs the loop; nested or concurrent
            // calls just increment it. Example: if the source fails inside subscribe and the
            // handler emits at once, the nested drain raises the count to 2 and returns; the outer
            // loop then decrements to 1, loops again, and resubscribes.
            if (this.pendingWork.getAndIncrement() == 0) {
                do {
                    if (DisposableHelper.isDisposed(this.mainDisposable.get())) {
                        return;
                    }

                    if (!this.subscribed) {
                        this.subscribed = true;
                        // subscribed is set before subscribe, so a re-entrant drain during that
                        // call does not subscribe a second time.
                        this.source.subscribe(this);
                    }
                } while (this.pendingWork.decrementAndGet() != 0);
            }
        }

        @Override
        public final void onNext(T value) {
            StringUtils2.serializeNext(
                    this.downstream,
                    value,
                    this,
                    this.errors);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Uses replace rather than setOnce because each retry delivers a new Disposable into
            // the same reference.
            DisposableHelper.replace(this.mainDisposable, d);
        }

        public final class RetryWhenOtherObserver extends AtomicReference<Disposable>
                implements Observer<Object> {
            private static final long serialVersionUID = 3254781284376480842L;

            @Override
            public final void onComplete() {
                RetryWhenMainObserver<T> parent = RetryWhenMainObserver.this;

                // When the handler's sequence completes, the current source subscription is
                // disposed before downstream completes.
                DisposableHelper.dispose(parent.mainDisposable);

                StringUtils2.serializeComplete(
                        parent.downstream, parent,
                        parent.errors);
            }

            @Override
            public final void onError(Throwable t) {
                RetryWhenMainObserver<T> parent = RetryWhenMainObserver.this;

                DisposableHelper.dispose(parent.mainDisposable);

                StringUtils2.serializeError(
                        parent.downstream,
                        t,
                        parent,
                        parent.errors);
            }

            @Override
            public final void onNext(Object t) {
                // Each item from the handler's sequence is a retry request; drain ignores it while
                // a source subscription is still active.
                RetryWhenMainObserver.this.drain();
            }

            @Override
            public final void onSubscribe(Disposable d) {
                // This observer is itself the AtomicReference that holds the handler subscription,
                // and the parent disposes it through DisposableHelper.
                DisposableHelper.setOnce(this, d);
            }
        }
    }
}
