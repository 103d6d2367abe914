/*
 * Completes the outer emitter when the upstream Completable finishes; it is the success half of
 * DialogCompletableSubscriber's observer.
 */
package vn.wellaren.paymentsdk.ui.service;

import io.reactivex.functions.Action;
import io.reactivex.CompletableEmitter;

public final class EmitCompleteAction implements Action {
    public final CompletableEmitter callback;

    public EmitCompleteAction(CompletableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onComplete();
    }
}
