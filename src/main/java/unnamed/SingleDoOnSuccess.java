/*
 * Wraps a Single so that each success value goes to a side-effect consumer before it reaches the
 * downstream observer. Subscription and error signals pass straight through. If the consumer
 * throws, the throwable is first passed to rethrowIfFatal. If that call returns, the throwable is
 * delivered to downstream onError in place of the success.
 */
package unnamed;

public final class SingleDoOnSuccess<T> extends Single<T> {
    public final SingleSource<T> source;
    public final Consumer<? super T> onSuccessAction;

    public SingleDoOnSuccess(Single source, final SuccessConsumer onSuccessAction) {
        this.source = source;
        this.onSuccessAction = (Consumer<? super T>) onSuccessAction;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {

        DoOnSuccessObserver doOnSuccess = new DoOnSuccessObserver(observer);

        source.subscribe(doOnSuccess);

    }

    public final class DoOnSuccessObserver implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;

        public DoOnSuccessObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public final void onSuccess(T t) {
            try {
                onSuccessAction.accept(t);
            } catch (Throwable e) {
                AppUtils3.rethrowIfFatal(e);
                downstream.onError(e);
                // Returning here stops the observer from also receiving onSuccess after onError.
                return;
            }
            downstream.onSuccess(t);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

    }
}
