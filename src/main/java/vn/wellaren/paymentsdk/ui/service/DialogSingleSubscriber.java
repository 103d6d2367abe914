package vn.wellaren.paymentsdk.ui.service;

import android.app.ProgressDialog;

import unnamed.ConsumerSingleObserver;
import unnamed.DisposableHelper;
import unnamed.SingleCreator;
import unnamed.SingleOnSubscribe;
import unnamed.SingleSource;

/**
 * Bridges the source to the emitter, with dialog cancellation mapped to an error.
 */
public final class DialogSingleSubscriber implements SingleOnSubscribe {
    public final ProgressDialog dialog;
    public final SingleSource source;

    public DialogSingleSubscriber(SingleSource source, ProgressDialog dialog) {
        this.dialog = dialog;
        this.source = source;
    }


    @Override
    public void subscribe(SingleCreator.SingleEmitter emitter) {
        // A downstream that is already disposed gets no listener and no upstream subscription.
        if (DisposableHelper.isDisposed(emitter.get())) return;

        // cancel the pending chain while dismissing the dialog
        dialog.setOnCancelListener(new CancellationListener(emitter));

        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                new ValueConsumer(emitter),
                new SingleErrorConsumer(emitter));
        source.subscribe(observer);
        // Linking the observer lets disposing the emitter dispose the upstream subscription.
        DisposableHelper.set(emitter, observer);
    }
}
