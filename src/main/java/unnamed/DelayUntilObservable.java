/*
 * Holds back subscription to source until other signals. The first item or the completion from
 * other starts source, whose events then pass straight to the downstream observer. An error from
 * other before that point ends the sequence instead. One ReferenceDisposable, handed downstream at
 * subscription, is shared by both upstream subscriptions.
 */
package unnamed;

public final class DelayUntilObservable<T, U> extends Observable<T> {

    public final ObservableSource<? extends T> source;

    public final ObservableSource<U> other;

    public DelayUntilObservable(ObservableSource<? extends T> source, ObservableSource<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public final void subscribeActual(Observer<? super T> t) {
        ReferenceDisposable ad = new ReferenceDisposable();
        // onSubscribe must come before any other signal, so the holder is sent downstream before
        // other can emit.
        t.onSubscribe(ad);

        var observer = new OtherObserver(ad, t);
        other.subscribe(observer);
    }

    public final class OtherObserver implements Observer<U> {

        public final ReferenceDisposable disposable;
        public final Observer<? super T> downstream;
        public boolean done;

        public OtherObserver(ReferenceDisposable disposable, Observer<? super T> downstream) {
            this.disposable = disposable;
            this.downstream = downstream;
        }

        @Override
        public final void onComplete() {
            // done makes this one-shot: a second item or a later completion does not subscribe to
            // source again.
            if (done) {
                return;
            }
            done = true;
            source.subscribe(new SourceObserver());
        }

        @Override
        public final void onError(Throwable t) {
            if (done) {
                // Once the switch to source has happened, errors from other are not sent
                // downstream; they go to the global RxPlugins handler.
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public final void onSubscribe(Disposable set) {
            DisposableUtils.set(disposable, set);
        }

        @Override
        public final void onNext(U value) {
            // Any item counts as completion, so the value itself is dropped.
            onComplete();
        }

        public final class SourceObserver implements Observer<T> {

            @Override
            public final void onSubscribe(Disposable set) {
                DisposableUtils.set(disposable, set);
            }

            @Override
            public final void onComplete() {
                downstream.onComplete();
            }

            @Override
            public final void onError(Throwable t) {
                downstream.onError(t);
            }

            @Override
            public final void onNext(T value) {
                downstream.onNext(value);
            }
        }
    }
}
