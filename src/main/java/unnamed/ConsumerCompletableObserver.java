/*
 * Observer for a Completable that keeps the upstream Disposable in its own AtomicReference. On the
 * terminal event it runs either the completion action or the error consumer, and then marks itself
 * disposed. A throwable raised by either callback goes through rethrowIfFatal and then to
 * RxPlugins.onError, instead of escaping to the caller.
 */
package unnamed;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer that runs an action on completion and hands errors to a consumer.
 */
public final class ConsumerCompletableObserver
    extends AtomicReference<Disposable>
    implements CompletableObserver, Disposable, Consumer2 {

    private static final long serialVersionUID = -4361286194466301354L;

    /**
     * The onComplete action.
     */
    public final Action onCompleteAction;

    /**
     * The onError action.
     */
    public final Consumer2<? super Throwable> onErrorAction;

    public ConsumerCompletableObserver(Consumer2<? super Throwable> onErrorAction,
                                       Action onCompleteAction) {
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void onSubscribe(Disposable s) {
        DisposableHelper.setOnce(this, s);
    }

    @Override
    public void accept(Object t) throws Exception {
        // The argument is cast to Throwable and reported wrapped in
        // OnErrorNotImplementedException; any other type throws ClassCastException.
        RxPlugins.onError(new OnErrorNotImplementedException((Throwable) t));
    }

    @Override
    public void onComplete() {
        try {
            this.onCompleteAction.run();
        } catch (Throwable e) {
            AppUtils3.rethrowIfFatal(e);
            RxPlugins.onError(e);
        }

        // lazySet swaps in DISPOSED without disposing the upstream, and only marks this observer
        // as finished.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        try {
            this.onErrorAction.accept(e);
        } catch (Throwable ex) {
            AppUtils3.rethrowIfFatal(ex);
            RxPlugins.onError(ex);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
