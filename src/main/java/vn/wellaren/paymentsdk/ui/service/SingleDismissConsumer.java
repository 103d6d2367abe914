/*
 * Resource disposer for applySingleLoading: it closes the progress dialog when the wrapped Single
 * ends or is disposed.
 */
package vn.wellaren.paymentsdk.ui.service;

import android.app.ProgressDialog;

import io.reactivex.functions.Consumer;

public final class SingleDismissConsumer implements Consumer<ProgressDialog> {

    @Override
    public void accept(ProgressDialog dialog) throws Exception {
        dialog.dismiss();
    }
}
