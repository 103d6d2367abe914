/*
 * Rx Action that ends the payment SDK screen with an invalid-parameters result when no bank is
 * selected and message is not empty.
 */
package unnamed;

import io.reactivex.functions.Action;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;

public final class PaymentErrorTask implements Action {
    public final WellarenPaymentSdkActivity activity;
    public final String message;

    public PaymentErrorTask(WellarenPaymentSdkActivity wellarenPaymentSdkActivity, String message) {
        this.activity = wellarenPaymentSdkActivity;
        this.message = message;
    }

    @Override 
    public final void run() {
        WellarenPaymentSdkActivity activity = this.activity;
        // With no bank selected, a null message throws NullPointerException here. An empty message
        // or a selected bank makes run do nothing.
        if (activity.selectedBank == null && !this.message.isEmpty()) {
            ResponseObject response = new ResponseObject(10001, null, "InvalidParameters");
            WellarenPaymentSDK.getInstance().finishWithResult(activity, -1, response);
        }
    }
}
