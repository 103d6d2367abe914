package unnamed;

import android.view.View;

import vn.wellaren.paymentsdk.ui.widget.ClearableEditText;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.vZAIUmffYj dialog;
    public final BasePresenter presenter;
    public final ClearableEditText input;

    public ConfirmDialogClickListener(androidx.appcompat.app.vZAIUmffYj dialog, PaymentPresenter presenter, ClearableEditText clearableEditText) {
        this.dialog = dialog;
        this.presenter = presenter;
        this.input = clearableEditText;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes first; then the trimmed entry goes to the presenter's view together
        // with its router.
        dialog.dismiss();
        String pin = input.getText().toString().trim();
        // This cast holds because the constructor accepts only a PaymentPresenter.
        PaymentPresenter presenter = (PaymentPresenter) this.presenter;
        int unused = vn.wellaren.paymentsdk.ui.m.gdEqxjFvvW;
        presenter.view.submitPayment(presenter.router, pin);
    }
}
