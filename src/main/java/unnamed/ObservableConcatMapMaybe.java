/*
 * Maps each upstream item to a MaybeSource and subscribes to those sources one at a time, passing
 * each success downstream in upstream order and skipping empty ones. The subscriber queues
 * incoming items, and a single drain loop guarded by its own AtomicInteger counter polls one item,
 * subscribes the inner observer, and waits for it to signal before taking the next. The inner
 * observer shares the subscriber's item, state and error holder, and calls drain after every
 * signal. errorMode picks when collected errors reach downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableConcatMapMaybe<T, R> extends Observable<R> {
    public final Observable<T> source;
    public final Function3<? super T, ? extends MaybeSource<? extends R>> mapper;
    public final int prefetch;
    public final int errorMode;

    public ObservableConcatMapMaybe(Observable source, Function3 mapper, int prefetch, int errorMode) {
        this.source = source;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.errorMode = errorMode;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        Observable<T> source = this.source;
        Function3 mapper = this.mapper;
        // When the scalar helper handles the subscription itself, no queueing subscriber is
        // created.
        if (!CoroutineLauncher.tryScalarSubscribe(source, mapper, observer)) {
            source.subscribe(new ConcatMapMaybeSubscriber(observer, mapper, prefetch, errorMode));
        }
    }

    public static final class ConcatMapMaybeSubscriber<T, R> extends AtomicInteger implements Observer<T>, Disposable {
        private static final long serialVersionUID = -9140123220065488293L;
        public R item;
        public Disposable upstream;
        public volatile boolean cancelled;
        /**
         * 0 means no inner source is active, 1 that one is running, 2 that its value waits in
         * item.
         */
        public volatile int state;
        public volatile boolean done;
        public final Observer<? super R> downstream;
        public final Function3<? super T, ? extends MaybeSource<? extends R>> mapper;
        public final int errorMode;
        public final AtomicThrowable errors;
        public final ConcatMapMaybeObserver<R> inner;
        public final SpscLinkedArrayQueue<T> queue;

        public ConcatMapMaybeSubscriber(Observer downstream, Function3 mapper, int prefetch, int errorMode) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.errorMode = errorMode;
            errors = new AtomicThrowable();
            inner = new ConcatMapMaybeObserver<>(this);
            queue = new SpscLinkedArrayQueue<>(prefetch);
        }

        @Override
        public final void dispose() {
            cancelled = true;
            upstream.dispose();
            ConcatMapMaybeObserver<R> observer = inner;
            observer.getClass();
            DisposableHelper.dispose(observer);
            // If no drain is running, clearing happens here; otherwise the raised counter makes
            // the running loop pass again, see cancelled and clear.
            if (getAndIncrement() == 0) {
                queue.clear();
                item = null;
            }
        }

        @Override
        public final void onComplete() {
            done = true;
            drain();
        }

        @Override
        public final void onError(Throwable error) {
            AtomicThrowable errs = errors;
            errs.getClass();
            // addThrowable returning false sends the error to the global RxPlugins handler instead
            // of downstream.
            if (ExceptionHelper.addThrowable(errs, error)) {
                // In mode 1 the active inner source is cancelled at once; other modes let it
                // finish.
                if (errorMode == 1) {
                    ConcatMapMaybeObserver<R> observer = inner;
                    observer.getClass();
                    DisposableHelper.dispose(observer);
                }
                done = true;
                drain();
            } else {
                RxPlugins.onError(error);
            }
        }

        @Override
        public final void onNext(T value) {
            queue.offer(value);
            drain();
        }

        @Override
        public final void onSubscribe(Disposable su) {
            if (DisposableHelper.validate(upstream, su)) {
                upstream = su;
                downstream.onSubscribe(this);
            }
        }

        public final void drain() {
            // The counter serializes draining: a call that finds it nonzero only bumps it and
            // leaves the work to the running loop. Example: two calls overlap and the counter
            // reaches 2; the running pass subtracts 1, sees 1 and loops once more, then subtracts
            // 1 to reach 0 and exits.
            if (getAndIncrement() != 0) {
                return;
            }
            Observer<? super R> downstream = this.downstream;
            int errorMode = this.errorMode;
            SpscLinkedArrayQueue queue = this.queue;
            AtomicReference reference = errors;
            int missed = 1;
            while (true) {
                if (cancelled) {
                    queue.clear();
                    item = null;
                } else {
                    int currentState = state;
                    // Mode 1 reports any error at once, and mode 2 only when no inner source is
                    // active; other modes wait for the done-and-empty check below.
                    if (reference.get() != null && (errorMode == 1 || errorMode == 2 && currentState == 0)) {
                        queue.clear();
                        item = null;
                        downstream.onError(ExceptionHelper.terminate(reference));
                        return;
                    }
                    int empty = 0;
                    if (currentState == 0) {
                        // done is read before polling, so a null poll with done set means no item
                        // can still arrive.
                        boolean isDone = this.done;
                        Object polled = queue.poll();
                        if (polled == null) {
                            empty = 1;
                        }
                        if (isDone && empty != 0) {
                            Throwable error = ExceptionHelper.terminate(reference);
                            // When errors were held back, completion is replaced by the collected
                            // error.
                            if (error == null) {
                                downstream.onComplete();
                            } else {
                                downstream.onError(error);
                            }
                            return;
                        }
                        if (empty == 0) {
                            MaybeSource maybe;
                            try {
                                Object mapped = mapper.apply((T) polled);
                                ObjectHelper.requireNonNull(mapped, "The mapper returned a null MaybeSource");
                                maybe = (MaybeSource) mapped;
                            } catch (Throwable error) {
                                AppUtils3.rethrowIfFatal(error);
                                upstream.dispose();
                                queue.clear();
                                ExceptionHelper.addThrowable(reference, error);
                                downstream.onError(ExceptionHelper.terminate(reference));
                                return;
                            }
                            // state is set before subscribing because the inner source may signal
                            // synchronously. That signal's drain call only raises the counter, so
                            // this loop passes again and sees the new state.
                            state = 1;
                            maybe.subscribe(inner);
                        }
                    } else if (currentState == 2) {
                        R value = item;
                        item = null;
                        downstream.onNext(value);
                        state = 0;
                        // continue skips the counter decrement, so the next item is polled in the
                        // same pass.
                        continue;
                    }
                }
                // While state is 1 nothing is done here; the loop exits until an inner signal
                // calls drain again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        /**
         * Being an AtomicReference lets it hold the inner subscription, so the parent can cancel
         * it with DisposableHelper.dispose.
         */
        public static final class ConcatMapMaybeObserver<R> extends AtomicReference<Disposable> implements MaybeEmitter<R> {
            private static final long serialVersionUID = -3051469169682093892L;
            public final ConcatMapMaybeSubscriber<?, R> parent;

            public ConcatMapMaybeObserver(ConcatMapMaybeSubscriber<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public final void onComplete() {
                ConcatMapMaybeSubscriber<?, R> parent = this.parent;
                // An empty Maybe emits nothing; state returns to 0 so the next queued item is
                // mapped.
                parent.state = 0;
                parent.drain();
            }

            @Override
            public final void onError(Throwable error) {
                ConcatMapMaybeSubscriber<?, R> parent = this.parent;
                AtomicThrowable errs = parent.errors;
                errs.getClass();
                if (ExceptionHelper.addThrowable(errs, error)) {
                    // Every mode except 3 cancels the upstream on an inner error.
                    if (parent.errorMode != 3) {
                        parent.upstream.dispose();
                    }
                    parent.state = 0;
                    parent.drain();
                } else {
                    RxPlugins.onError(error);
                }
            }

            @Override
            public final void onSuccess(R value) {
                ConcatMapMaybeSubscriber<?, R> parent = this.parent;
                // item is written before the volatile state, so a drain that reads state 2 also
                // sees the value.
                parent.item = value;
                parent.state = 2;
                parent.drain();
            }

            @Override
            public final void onSubscribe(Disposable su) {
                DisposableHelper.xgPBpldabL(this, su);
            }
        }
    }
}
