/*
 * Ends a Completable normally when the dialog it listens to is cancelled, so a cancel counts as
 * completion rather than failure.
 */
package vn.wellaren.paymentsdk.ui.service;

import android.content.DialogInterface;

import io.reactivex.CompletableEmitter;

public final class CallbackCancelListener implements DialogInterface.OnCancelListener {
    public final CompletableEmitter callback;


    public CallbackCancelListener(CompletableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.onComplete();
    }
}
