/*
 * Fails a Single with CancellationException when its dialog is cancelled, unlike the Completable
 * listener, which completes. Subscribers therefore see a user cancel as that exception.
 */
package vn.wellaren.paymentsdk.ui.service;

import android.content.DialogInterface;

import java.util.concurrent.CancellationException;

import io.reactivex.SingleEmitter;

public final class CancellationListener implements DialogInterface.OnCancelListener {
    public final SingleEmitter callback;

    public CancellationListener(SingleEmitter callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.onError(new CancellationException());
    }
}
