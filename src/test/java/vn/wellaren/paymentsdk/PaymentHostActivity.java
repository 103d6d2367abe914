package vn.wellaren.paymentsdk;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import vn.wellaren.paymentsdk.data.model.response.ResponseObject;

/** A merchant screen as the app's PrePaymentBaseActivity: it starts the SDK and takes its result. */
public class PaymentHostActivity extends FragmentActivity implements OnWellarenPaymentCompleteListener {
    public Integer resultCode;
    public ResponseObject result;

    @Override
    public void onWellarenPaymentComplete(int paymentError, @NonNull ResponseObject responseObject) {
        resultCode = paymentError;
        result = responseObject;
    }
}
