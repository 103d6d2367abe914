package vn.wellaren.paymentsdk.ui.service;

import unnamed.Action;
import unnamed.CompletableCreator;
import unnamed.Emitter;

/**
 * Completes the emitter when the upstream completable finishes normally.
 */
public final class EmitCompleteAction implements Action {
    public final Emitter callback;

    public EmitCompleteAction(CompletableCreator.CompletableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onComplete();
    }
}
