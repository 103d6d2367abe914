/*
 * Handles a tap on the extra "other options" row by sending the fragment's current order to its
 * listener as action 1.
 */
package vn.wellaren.paymentsdk.ui;

import android.os.Bundle;
import android.view.View;

public final class OtherOptionClickListener implements View.OnClickListener {
    public final PaymentMethodAdapter2.ItemActionListener listener;

    @Override
    public final void onClick(View view) {
        // The listener must be a PaymentTokenFragment, since this cast throws for any other
        // ItemActionListener.
        PaymentTokenFragment paymentOptionFragment = (PaymentTokenFragment) listener;
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_order", paymentOptionFragment.getOrder());
        paymentOptionFragment.getListener().onFragmentAction(1, bundle);
    }

    public OtherOptionClickListener(PaymentMethodAdapter2.ItemActionListener listener) {
        this.listener = listener;
    }
}
