package vn.wellaren.paymentsdk.ui.service;

import unnamed.CompletableCreator;
import unnamed.Consumer2;
import unnamed.Emitter;

/**
 * Passes the upstream error to the emitter unchanged.
 */
public final class CompletableErrorConsumer implements Consumer2<Throwable> {
    public final Emitter callback;

    public CompletableErrorConsumer(CompletableCreator.CompletableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        callback.onError(throwable);
    }
}
