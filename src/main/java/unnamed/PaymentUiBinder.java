package unnamed;

/**
 * Only holds the router and view. This class adds no behaviour of its own.
 */
public final class PaymentUiBinder implements PaymentUiContract {
    public final vn.wellaren.paymentsdk.ui.m router;
    public final PaymentToken view;

    public PaymentUiBinder(vn.wellaren.paymentsdk.ui.m router, PaymentToken view) {
        this.view = view;
        this.router = router;
    }
}
