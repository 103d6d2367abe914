/*
 * Forwards a click on the view it is attached to into the owning PaymentMethodFragment, which then
 * reloads its payment methods.
 */
package vn.wellaren.paymentsdk.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final PaymentMethodFragment owner;

    public ActionClickListener(PaymentMethodFragment resourceIdsBar) {
        this.owner = resourceIdsBar;
    }

    @Override
    public final void onClick(View view) {
        this.owner.loadPaymentMethods();
    }
}
