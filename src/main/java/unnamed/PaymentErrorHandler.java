package unnamed;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;
import vn.wellaren.paymentsdk.util.Ln;

public final class PaymentErrorHandler implements Consumer2 {
    public final WellarenPaymentSdkActivity activity;

    @Override
    public final void accept(Object error) throws Exception {
        Ln.w((Throwable)error);
        ResponseObject response = new ResponseObject(9006, null, "");
        WellarenPaymentSDK sdk = WellarenPaymentSDK.vZAIUmffYj();
        sdk.yUlEn2vg80(this.activity, -1, response);
    }

    public PaymentErrorHandler(WellarenPaymentSdkActivity activity) {
        this.activity = activity;
    }
}
