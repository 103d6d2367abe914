package vn.wellaren.paymentsdk.ui.service;

import android.content.DialogInterface;

import unnamed.CompletableCreator;
import unnamed.Emitter;

/**
 * Cancelling the dialog completes the completable normally instead of failing it with an error.
 */
public final class CallbackCancelListener implements DialogInterface.OnCancelListener {
    public final Emitter callback;


    public CallbackCancelListener(CompletableCreator.CompletableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.onComplete();
    }
}
