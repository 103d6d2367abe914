package vn.wellaren.paymentsdk.ui.service;

import android.app.ProgressDialog;

import unnamed.Consumer2;

/**
 * Cleanup for the single path; dismisses however the single ends.
 */
public final class SingleDismissConsumer implements Consumer2<ProgressDialog> {

    @Override
    public void accept(ProgressDialog dialog) throws Exception {
        dialog.dismiss();
    }
}
