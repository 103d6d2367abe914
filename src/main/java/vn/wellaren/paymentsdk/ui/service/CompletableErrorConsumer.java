/*
 * Forwards an upstream Completable's error to the outer emitter; it is the error half of the
 * observer built in DialogCompletableSubscriber.
 */
package vn.wellaren.paymentsdk.ui.service;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Consumer;

public final class CompletableErrorConsumer implements Consumer<Throwable> {
    public final CompletableEmitter callback;

    public CompletableErrorConsumer(CompletableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        callback.onError(throwable);
    }
}
