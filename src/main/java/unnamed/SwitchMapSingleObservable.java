/*
 * Maps each upstream item to a Single and forwards only the success of the most recent one,
 * disposing the earlier inner subscription when a new item arrives. The main observer holds the
 * current inner observer in an AtomicReference, collects errors in an AtomicThrowable, and uses
 * its own AtomicInteger value as a work counter so one thread at a time runs drain, which emits
 * finished items and the terminal event. SENTINEL in that reference blocks further inner installs;
 * delayErrors decides whether an error ends the stream at once or waits for completion.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapSingleObservable<T, R> extends Observable<R> {
    public final Observable<T> source;
    public final MapperFunction<? super T, ? extends Single<? extends R>> mapper;
    public final boolean delayErrors;
    public SwitchMapSingleObservable(Observable<T> source, MapperFunction<? super T, ? extends Single<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        Observable<T> src = this.source;
        MapperFunction mapperFn = this.mapper;
        // When trySubscribeScalar returns true it has already dealt with the observer, and the
        // main observer is not subscribed.
        if (!ScalarSourceHelper.trySubscribeScalar(src, mapperFn, observer)) {
            src.subscribe(new SwitchMapSingleMainObserver(observer, mapperFn, this.delayErrors));
        }
    }
    /**
     * Its inherited int counts pending drain requests; the same object is the Disposable handed
     * downstream.
     */
    public static final class SwitchMapSingleMainObserver<T, R> extends AtomicInteger implements Observer<T>, Disposable {
        public SwitchMapSingleMainObserver(Observer<? super R> observer, MapperFunction<? super T, ? extends Single<? extends R>> mapper, boolean delayErrors) {
            this.downstream = observer;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.inner = new AtomicReference<SwitchMapInnerObserver<R>>();
        }
        private static final long serialVersionUID = -5402190102429853762L;
        public final AtomicReference<SwitchMapInnerObserver<R>> inner;
        public final AtomicThrowable errors;
        public final Observer<? super R> downstream;
        public final MapperFunction<? super T, ? extends Single<? extends R>> mapper;
        public final boolean delayErrors;
        public volatile boolean done;
        /**
         * Has no parent and never receives an item; once stored in inner, onNext's install loop
         * returns without installing.
         */
        public static final SwitchMapInnerObserver<Object> SENTINEL = new SwitchMapInnerObserver(null);
        public volatile boolean cancelled;
        public Disposable upstream;
        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            SwitchMapSingleMainObserver<T, R> o;
            SwitchMapInnerObserver<R> next;
            Single<? extends R> source;
            AtomicReference<SwitchMapInnerObserver<R>> r = inner;
            SwitchMapInnerObserver<Object> sentinel = SENTINEL;
            SwitchMapInnerObserver<R> current = r.get();
            // Each new item disposes the current inner subscription before the mapper runs.
            if (current != null) {
                DisposableHelper.dispose(current);
            }
            try {
                Single<? extends R> ss = mapper.apply(t);
                NullChecks.requireNonNull(ss, "The mapper returned a null SingleSource");
                source = (Single<? extends R>) ss;
                o = this;
                next = new SwitchMapInnerObserver(o);
            } catch (Throwable ex) {
                // A mapper failure disposes upstream and installs the sentinel before reporting,
                // so no later onNext can install an inner.
                AppUtils3.rethrowIfFatal(ex);
                upstream.dispose();
                r.getAndSet((SwitchMapInnerObserver<R>) sentinel);
                onError(ex);
                return;
            }
            // Install the new inner observer unless the sentinel marks this as disposed
            boolean success;
            do {
                current = r.get();
                if (current == sentinel) {
                    return;
                }
                success = false;
                while (true) {
                    // The inner loop retries the CAS while the reference still holds current; if
                    // another thread changed it, the outer loop re-reads it and checks for the
                    // sentinel again.
                    if (r.compareAndSet(current, next)) {
                        success = true;
                        break;
                    }
                    if (r.get() != current) {
                        success = false;
                        break;
                    }
                }
            } while (!success);

            // Subscribing only after installation means a success can't arrive before drain can
            // find this inner in the reference.
            source.subscribe(next);
        }

        @Override
        public final void onError(Throwable t) {
            AtomicThrowable err = errors;
            // An error that can't be recorded goes to RxPlugins.onError instead of downstream;
            // without delayErrors the inner is replaced by the sentinel and drain reports the
            // error first.
            if (ExceptionHelper.addThrowable(err, t)) {
                if (!delayErrors) {
                    disposeInner();
                }
                done = true;
                drain();
            } else {
                RxPlugins.onError(t);
            }
        }

        @Override
        public final void onComplete() {
            done = true;
            drain();
        }

        @Override
        public final void dispose() {
            // cancelled is set first so a drain loop on another thread returns at its next check.
            cancelled = true;
            upstream.dispose();
            disposeInner();
        }
        public final void drain() {
            // Only the call that moves the counter from 0 runs the loop. Two calls arriving during
            // a run raise it to 3; the pass ends with addAndGet(-1) = 2, and a second pass reaches
            // addAndGet(-2) = 0 and exits.
            if (getAndIncrement() != 0) {
                return;
            }

            Observer<? super R> a = downstream;
            AtomicThrowable err = errors;
            AtomicReference<SwitchMapInnerObserver<R>> r = inner;

            int missing = 1;

            for (; ; ) {

                for (; ; ) {
                    if (cancelled) {
                        return;
                    }

                    // Without delayErrors a recorded error is emitted immediately, ahead of any
                    // stored item.
                    if (err.get() != null && !(delayErrors)) {
                        a.onError(ExceptionHelper.terminate(err));
                        return;
                    }

                    boolean d = done;
                    SwitchMapInnerObserver<R> current = r.get();
                    boolean empty = current == null;

                    // Termination needs both an upstream terminal signal and no inner observer;
                    // with delayErrors, a collected error is reported here instead of onComplete.
                    if (d && empty) {
                        Throwable ex = ExceptionHelper.terminate(err);
                        if (ex != null) {
                            a.onError(ex);
                        } else {
                            a.onComplete();
                        }
                        return;
                    }

                    if (empty || current.item == null) {
                        break;
                    }

                    // Clearing the reference keeps the item from being emitted twice; if another
                    // onNext replaced current meanwhile, the loop stops but the item is still
                    // emitted.
                    while (!r.compareAndSet(current, null)) {
                        if (r.get() != current) {
                            break;
                        }
                    }

                    a.onNext(current.item);
                }

                missing = addAndGet(-missing);
                if (missing == 0) {

                    return;
                }
            }
        }

        public final void disposeInner() {
            AtomicReference<SwitchMapInnerObserver<R>> r = inner;
            SwitchMapInnerObserver<Object> sentinel = SENTINEL;

            @SuppressWarnings("unchecked")
            SwitchMapInnerObserver<R> current = r.getAndSet((SwitchMapInnerObserver<R>) sentinel);

            // The sentinel itself is never disposed, and null means no inner exists.
            if (current != null && current != sentinel) {
                DisposableHelper.dispose(current);
            }
        }
        public static final class SwitchMapInnerObserver<R>
                extends AtomicReference<Disposable>
                implements SingleObserver<R> {

            private static final long serialVersionUID = 8042919737683345351L;

            public final SwitchMapSingleMainObserver<?, R> parent;

            public volatile R item;

            public SwitchMapInnerObserver(SwitchMapSingleMainObserver<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public final void onSubscribe(Disposable d) {
                // setOnce keeps the first Disposable, which onNext and disposeInner later dispose
                // through this reference.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public final void onSuccess(R t) {
                item = t;
                parent.drain();
            }

            @Override
            public final void onError(Throwable t) {
                SwitchMapSingleMainObserver<?, R> p = parent;

                AtomicReference<SwitchMapInnerObserver<R>> r = p.inner;

                boolean success = false;
                while (true) {
                    // Only the currently installed inner records its error; a stale inner, one
                    // replaced by the sentinel, or a failed addThrowable sends the error to
                    // RxPlugins.onError.
                    if (r.compareAndSet(this, null)) {
                        success = true;
                        break;
                    }
                    if (r.get() != this) {
                        success = false;
                        break;
                    }
                }

                if (success) {
                    AtomicThrowable err = p.errors;
                    if (ExceptionHelper.addThrowable(err, t)) {
                        if (!(p.delayErrors)) {
                            p.upstream.dispose();
                            p.disposeInner();
                        }
                        p.drain();
                        return;
                    }
                }

                RxPlugins.onError(t);
            }
        }
    }
}
