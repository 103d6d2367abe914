package unnamed;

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
        if (activity.yggwAhQSwA == null && !this.message.isEmpty()) {
            ResponseObject response = new ResponseObject(10001, null, "InvalidParameters");
            WellarenPaymentSDK.vZAIUmffYj().yUlEn2vg80(activity, -1, response);
        }
    }
}
