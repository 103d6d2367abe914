/*
 * Handles a click on the dialog's confirm action. It closes the dialog, takes the typed text with
 * surrounding whitespace trimmed, and passes it with the presenter's view to the presenter's
 * router to submit the payment.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import vn.wellaren.paymentsdk.ui.widget.ClearableEditText;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final PaymentUiBinder presenter;
    public final ClearableEditText input;

    public ConfirmDialogClickListener(AlertDialog dialog, PaymentUiBinder presenter, ClearableEditText clearableEditText) {
        this.dialog = dialog;
        this.presenter = presenter;
        this.input = clearableEditText;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // An empty field gives an empty string, and that string is still submitted because nothing
        // here checks it.
        String pin = input.getText().toString().trim();
        PaymentUiBinder presenter = this.presenter;
        presenter.router.submitPayment(presenter.view, pin);
    }
}
