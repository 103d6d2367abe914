/*
 * Each subscription through u8DNSCV9wE builds its own ReduceSeedObserver, starting from the shared
 * seed, and subscribes it to the source. The observer folds items into its accumulator and sends
 * the final value as onSuccess. A null accumulator marks the observer as finished.
 */
package unnamed;

/**
 * Reduces the sequence of upstream items to a single result
 * by applying a binary function between elements one by one
 * starting with an initial value.
 * @param <T> the upstream and input value type
 * @param <R> the accumulator and result type
 */
public final class ReduceSeedSingle<T, R> extends Single<R> {

    public final ObservableSource<T> source;

    public ReduceSeedSingle(ObservableSource<T> source, R seed, BiFunction2<R, ? super T, R> reducer) {
        this.source = source;
        this.seed = seed;
        this.reducer = reducer;
    }

    public final R seed;

    public final BiFunction2<R, ? super T, R> reducer;

    @Override
    public final void u8DNSCV9wE(SingleObserver<? super R> observer) {
        ReduceSeedObserver<T, R> parent = new ReduceSeedObserver<>(observer, reducer, seed);
        source.subscribe(parent);
    }

    public static final class ReduceSeedObserver<T, R> implements Observer<T>, Disposable {

        public final SingleObserver<? super R> downstream;

        /**
         * Example: seed 0 with a summing reducer and items 1, 2, 3 gives 0, 1, 3, 6, and
         * onComplete sends 6. The field is set to null once the observer has terminated, so any
         * later item is ignored.
         */
        public R accumulator;

        public Disposable upstream;

        public final BiFunction2<R, ? super T, R> reducer;

        public ReduceSeedObserver(SingleObserver<? super R> actual, BiFunction2<R, ? super T, R> reducer, R accumulator) {
            this.downstream = actual;
            this.accumulator = accumulator;
            this.reducer = reducer;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Only when DisposableHelper.vLskkcEOI2 returns true for the current and new
            // disposable is d kept and this observer handed downstream as its Disposable.
            if (DisposableHelper.vLskkcEOI2(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T value) {
            R a = accumulator;
            if (a != null) {
                try {
                    a = reducer.apply(a, value);
                    ObjectHelper.vZAIUmffYj(a, "The reducer returned a null value");
                    accumulator = a;
                } catch (Throwable ex) {
                    // After throwIfFatal, the upstream is disposed before onError so that the
                    // source stops. The accumulator is still set at this point, so the error
                    // reaches the downstream.
                    AppUtils3.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                }
            }
        }

        @Override
        public final void onError(Throwable ex) {
            if (accumulator != null) {
                accumulator = null;
                downstream.onError(ex);
            } else {
                // An error that arrives after termination goes to RxPlugins.onError instead of the
                // downstream.
                RxPlugins.onError(ex);
            }
        }

        @Override
        public final void onComplete() {
            R a = accumulator;
            if (a != null) {
                accumulator = null;
                downstream.onSuccess(a);
            }
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }
    }
}
