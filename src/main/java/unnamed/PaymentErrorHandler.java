/*
 * Rx error consumer for the payment SDK screen that logs the throwable, then ends the activity
 * with result code -1 and a response whose code is 9006.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;
import vn.wellaren.paymentsdk.util.Ln;

public final class PaymentErrorHandler implements Consumer<Throwable> {
    public final WellarenPaymentSdkActivity activity;

    @Override
    public final void accept(Throwable error) throws Exception {
        Ln.w(error);
        // The throwable's message is not passed on, so every failure produces the same response.
        ResponseObject response = new ResponseObject(9006, null, "");
        WellarenPaymentSDK sdk = WellarenPaymentSDK.getInstance();
        sdk.finishWithResult(this.activity, -1, response);
    }

    public PaymentErrorHandler(WellarenPaymentSdkActivity activity) {
        this.activity = activity;
    }
}
