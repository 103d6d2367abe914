package vn.wellaren.paymentsdk.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final PaymentMethodFragment.ActionHostListener owner;

    public ActionClickListener(PaymentMethodFragment.ActionHostListener resourceIdsBar) {
        this.owner = resourceIdsBar;
    }

    @Override
    public final void onClick(View view) {
        this.owner.fragment.loadPaymentMethods();
    }
}
