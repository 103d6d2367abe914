/*
 * Wraps an upstream Completable so that it also ends when its progress dialog is cancelled,
 * passing on the upstream's completion or error to the outer emitter.
 */
package vn.wellaren.paymentsdk.ui.service;

import android.app.ProgressDialog;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.internal.observers.CallbackCompletableObserver;

public final class DialogCompletableSubscriber implements CompletableOnSubscribe {
    public final ProgressDialog dialog;
    public final Completable upstream;

    public DialogCompletableSubscriber(Completable upstream, ProgressDialog dialog) {
        this.dialog = dialog;
        this.upstream = upstream;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Nothing is subscribed if the outer Completable was disposed before this ran.
        if (emitter.isDisposed()) return;

        // cancel the pending chain while dismissing the dialog
        dialog.setOnCancelListener(new CallbackCancelListener(emitter));

        CallbackCompletableObserver observer = new CallbackCompletableObserver(
                new CompletableErrorConsumer(emitter),
                new EmitCompleteAction(emitter));
        upstream.subscribe(observer);
        // Linking the observer means that disposing the outer Completable also disposes the
        // upstream subscription.
        emitter.setDisposable(observer);
    }
}
