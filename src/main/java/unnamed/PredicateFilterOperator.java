/*
 * Filters a stream by a predicate. Subscribing wraps the downstream observer in a FilterSubscriber
 * attached to the source, which passes on only the values the predicate accepts, whether they are
 * pushed through onNext or pulled through poll.
 */
package unnamed;

public final class PredicateFilterOperator<T> extends DelegatingTransform<T, T> {

    public final ThrowingPredicate<? super T> predicate;

    public PredicateFilterOperator(ls4<T> source, ThrowingPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(tt4<? super T> observer) {
        delegate.subscribe(new FilterSubscriber<T>(observer, predicate));
    }

    public static final class FilterSubscriber<T> extends l7<T, T> {

        public final ThrowingPredicate<? super T> filter;

        public FilterSubscriber(tt4<? super T> observer, ThrowingPredicate<? super T> filter) {
            super(observer);
            this.filter = filter;
        }

        @Override
        public final void onNext(T value) {
            // In mode 0, each value is tested as it arrives. If the predicate throws, the stream
            // ends through fail and the value is dropped. Any other mode passes null downstream,
            // and values are then pulled through poll.
            if (sourceMode == 0) {
                boolean relevant;
                try {
                    relevant = filter.test(value);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                if (relevant) {
                    downstream.onNext(value);
                }
            } else {
                downstream.onNext(null);
            }
        }

        @Override
        public final T poll() throws Exception {
            // Skips rejected items and returns the first accepted one, or null once qd yields
            // null; exceptions from the predicate reach the caller.
            for (; ; ) {
                T v = (T) qd.poll();
                if (v == null || filter.test(v)) {
                    return v;
                }
            }
        }
    }
}
