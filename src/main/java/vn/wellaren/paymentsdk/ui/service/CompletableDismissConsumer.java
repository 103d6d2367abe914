package vn.wellaren.paymentsdk.ui.service;

import android.app.ProgressDialog;

import unnamed.Consumer2;

/**
 * Cleanup for the completable path; dismisses however it ends.
 */
public final class CompletableDismissConsumer implements Consumer2<ProgressDialog> {

    @Override
    public void accept(ProgressDialog dialog) throws Exception {
        dialog.dismiss();
    }
}
