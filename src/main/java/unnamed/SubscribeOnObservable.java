/*
 * Moves the act of subscribing onto a Scheduler. subscribeActual gives the downstream a
 * SubscribeOnObserver at once, then schedules a ScheduleTask that subscribes that same observer to
 * delegate. Items, errors and completion are forwarded unchanged, on whichever thread the source
 * emits them. The observer keeps two disposables: the scheduled task's in its own reference and
 * the source's in upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source on the specified scheduler.
 *
 * @param <T> the value type
 */
public final class SubscribeOnObservable<T> extends DelegatingTransform<T, T> {

    public final Scheduler scheduler;

    public SubscribeOnObservable(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(final Observer<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);

        // onSubscribe is called before scheduling, so the downstream holds a Disposable even
        // before the source has been subscribed.
        observer.onSubscribe(parent);

        // The scheduler's result is passed with parent itself, not with parent's upstream, to
        // DisposableHelper.mlvrn4BMyU.
        DisposableHelper.mlvrn4BMyU(parent, scheduler.F8qdfC7KDZ(new ScheduleTask(parent)));
    }

    public static final class SubscribeOnObserver<T>
    extends AtomicReference<Disposable>
    implements Observer<T>, Disposable {

        private static final long serialVersionUID = 8094547886072529208L;

        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> upstream;

        public SubscribeOnObserver(Observer<? super T> actual) {
            this.downstream = actual;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            DisposableHelper.mlvrn4BMyU(this.upstream, d);
        }

        @Override
        public final void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        /**
         * Both held references are passed to DisposableHelper.u8DNSCV9wE, the source's upstream
         * first and then the scheduling one.
         */
        @Override
        public final void dispose() {
            DisposableHelper.u8DNSCV9wE(upstream);
            DisposableHelper.u8DNSCV9wE(this);
        }
    }

    /**
     * This class is non-static so that run can reach the outer instance's delegate.
     */
    public final class ScheduleTask implements Runnable {

        public final SubscribeOnObserver<T> observer;

        public ScheduleTask(SubscribeOnObserver<T> observer) {
            this.observer = observer;
        }

        @Override
        public final void run() {
            delegate.subscribe(observer);
        }
    }
}
