/*
 * Holder that pairs a PaymentTokenFragment with a PaymentToken, both fixed at construction.
 */
package unnamed;

import vn.wellaren.paymentsdk.ui.PaymentTokenFragment;

public final class PaymentUiBinder {
    public final PaymentTokenFragment router;
    public final PaymentToken view;

    public PaymentUiBinder(PaymentTokenFragment router, PaymentToken view) {
        this.view = view;
        this.router = router;
    }
}
