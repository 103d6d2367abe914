/*
 * Base observer that sits between an upstream source and a downstream Observer, forwarding
 * terminal events once and optionally fusing with an upstream queue. onSubscribe must run first:
 * it stores the upstream Disposable, captures it as the queue when it is a ReplayingSource, and
 * only then hands itself to downstream. The done flag makes onError and onComplete one-shot; a
 * late error goes to RxPlugins instead. Subclasses supply onNext and poll, and may call fail to
 * tear down the upstream after an exception of their own.
 */
package unnamed;

public abstract class BasicFuseableObserver<T, R> implements Observer<T>, ReplayingSource<R> {
    /**
     * Set by the first terminal event; later onError calls go to RxPlugins.onError and later
     * onComplete calls are ignored.
     */
    public boolean done;
    public final Observer<? super R> downstream;
    public ReplayingSource<T> queue;
    /**
     * Fusion mode granted by the upstream queue; left unchanged when fusion is refused.
     */
    public int sourceMode;
    public Disposable upstream;

    public BasicFuseableObserver(Observer<? super R> observer) {
        this.downstream = observer;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // A rejected second subscription leaves the existing upstream and queue untouched and
        // downstream is not signalled again.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof ReplayingSource) {
                this.queue = (ReplayingSource) disposable;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable th) {
        if (this.done) {
            RxPlugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    /**
     * Fatal errors are rethrown before anything else; otherwise the upstream is disposed before
     * the error is delivered, so no more items arrive after it.
     */
    public final void fail(Throwable th) {
        AppUtils3.rethrowIfFatal(th);
        this.upstream.dispose();
        onError(th);
    }

    /**
     * Returns 0 (no fusion) when there is no upstream queue or when bit 4 is set in the requested
     * mode. Otherwise the upstream's answer is returned unchanged, and a nonzero answer is also
     * kept in sourceMode; for example a request of 3 with the upstream answering 1 stores and
     * returns 1.
     */
    public final int establishFusion(int requestedMode) {
        FusionSource source = this.queue;
        if (source == null || (requestedMode & 4) != 0) {
            return 0;
        }
        int mode = source.requestFusion(requestedMode);
        if (mode != 0) {
            this.sourceMode = mode;
        }
        return mode;
    }

    @Override
    public int requestFusion(int requestedMode) {
        return establishFusion(requestedMode);
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    /**
     * Items reach this observer only through onNext or poll, so offering from outside is rejected.
     */
    @Override
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * clear and isEmpty read the captured upstream queue, which is set only when the upstream was
     * a ReplayingSource.
     */
    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }
}
