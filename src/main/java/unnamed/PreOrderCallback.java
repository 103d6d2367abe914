/*
 * Receives a payment strategy's callbacks on behalf of a payment method fragment. Pending results
 * go to the fragment's listener. A success result also goes to the listener unless the payment
 * method disables its result screen; in that case the SDK flow ends at once. An activity-result
 * intent is started from the fragment after the pre-order response is stored on the hosting
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.response.ResponseData;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.ui.PaymentMethodFragment;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy;

public final class PreOrderCallback implements PaymentMethodStrategy.PaymentCallback {

    public final PaymentMethodFragment fragment;
    public final PaymentMethodStrategy strategy;
    public final PaymentMethod paymentMethod;
    public final CreatePreOrderResponse preOrderResponse;

    public PreOrderCallback(PaymentMethodFragment fragment,
                     PaymentMethodStrategy strategy,
                     PaymentMethod paymentMethod,
                     CreatePreOrderResponse createPreOrderResponse) {
        this.fragment = fragment;
        this.strategy = strategy;
        this.paymentMethod = paymentMethod;
        preOrderResponse = createPreOrderResponse;
    }

    /**
     * This and onDismiss are no-ops for this callback.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onPending(@NonNull Bundle args) {
        // The action code sent here is the strategy's own flags, while onSuccess always sends the
        // fixed code 8.
        fragment.getListener().onFragmentAction(strategy.getFlags(), args);
    }

    @Override
    public void onSuccess(@NonNull Bundle args) {
        // When the payment method disables the result screen, the result goes straight back
        // through WellarenPaymentSDK as a cancelled activity result instead of being forwarded to the
        // fragment.
        if (paymentMethod.shouldDisablePaymentResult()) {
            // Bundle.getParcelable returns null when the key is absent, and that null is then
            // wrapped as the response data.
            ResponseData data = args.getParcelable("extra_response_object");
            ResponseObject object = new ResponseObject(10500, data, "");
            WellarenPaymentSDK.getInstance().finishWithResult(fragment.getActivity(), Activity.RESULT_CANCELED, object);
        } else {
            fragment.getListener().onFragmentAction(8, args);
        }
    }

    @Override
    public void onActivityResult(@NonNull Intent intent) {
        WellarenPaymentSdkActivity activity = fragment.paymentSdkActivity;
        // Both activity fields are set before startActivity, so the launched flow finds the stored
        // response with warnOnLeave already false.
        activity.preOrderResponse = preOrderResponse;
        activity.warnOnLeave = false;
        fragment.startActivity(intent);
    }
}
