package vn.wellaren.paymentsdk.ui.service;

import android.app.ProgressDialog;

import unnamed.Completable;
import unnamed.CompletableCreator;
import unnamed.CompletableOnSubscribe;
import unnamed.ConsumerCompletableObserver;
import unnamed.DisposableHelper;

/**
 * Completable counterpart of the single bridge; here a dialog cancel completes instead of failing.
 */
public final class DialogCompletableSubscriber implements CompletableOnSubscribe {
    public final ProgressDialog dialog;
    public final Completable upstream;

    public DialogCompletableSubscriber(Completable upstream, ProgressDialog dialog) {
        this.dialog = dialog;
        this.upstream = upstream;
    }

    @Override
    public void subscribe(CompletableCreator.CompletableEmitter emitter) {
        // A disposed downstream gets no listener and no upstream subscription.
        if (DisposableHelper.isDisposed(emitter.get())) return;

        // cancel the pending chain while dismissing the dialog
        dialog.setOnCancelListener(new CallbackCancelListener(emitter));

        ConsumerCompletableObserver observer = new ConsumerCompletableObserver(
                new CompletableErrorConsumer(emitter),
                new EmitCompleteAction(emitter));
        upstream.subscribe(observer);
        // Linking lets disposal of the emitter reach the upstream subscription.
        DisposableHelper.set(emitter, observer);
    }
}
