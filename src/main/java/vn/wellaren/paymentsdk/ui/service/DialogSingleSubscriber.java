/*
 * Single counterpart of DialogCompletableSubscriber: it passes on the upstream value or error and
 * turns a dialog cancel into CancellationException.
 */
package vn.wellaren.paymentsdk.ui.service;

import android.app.ProgressDialog;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;

public final class DialogSingleSubscriber implements SingleOnSubscribe {
    public final ProgressDialog dialog;
    public final SingleSource source;

    public DialogSingleSubscriber(SingleSource source, ProgressDialog dialog) {
        this.dialog = dialog;
        this.source = source;
    }


    @Override
    public void subscribe(SingleEmitter emitter) {
        if (emitter.isDisposed()) return;

        // cancel the pending chain while dismissing the dialog
        dialog.setOnCancelListener(new CancellationListener(emitter));

        // ValueConsumer forwards the success value and the method reference forwards errors, so
        // both terminal events reach the same emitter.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                new ValueConsumer(emitter),
                emitter::onError);
        source.subscribe(observer);
        // Disposing the outer Single disposes the upstream subscription through this observer.
        emitter.setDisposable(observer);
    }
}
