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
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;

/**
 * Fields are final and set once in the constructor, so every callback answers for the fragment,
 * strategy, payment method and pre-order response it was built with.
 */
public final class PreOrderCallback implements vn.wellaren.paymentsdk.ui.p.h.yUlEn2vg80 {

    public final vn.wellaren.paymentsdk.ui.j fragment;
    public final vn.wellaren.paymentsdk.ui.p.h strategy;
    public final PaymentMethod paymentMethod;
    public final CreatePreOrderResponse preOrderResponse;

    public PreOrderCallback(vn.wellaren.paymentsdk.ui.j fragment,
                     vn.wellaren.paymentsdk.ui.p.a strategy,
                     PaymentMethod paymentMethod,
                     CreatePreOrderResponse createPreOrderResponse) {
        this.fragment = fragment;
        this.strategy = strategy;
        this.paymentMethod = paymentMethod;
        preOrderResponse = createPreOrderResponse;
    }

    /**
     * This and vZAIUmffYj are no-ops for this callback.
     */
    @Override
    public void a() {

    }

    @Override
    public void vZAIUmffYj() {

    }

    @Override
    public void b(@NonNull Bundle args) {
        fragment.eeCMkibgkg.nx8RmSuBPy(strategy.y6VS2eJgXU(), args);
    }

    @Override
    public void mqroZ5Ketj(@NonNull Bundle args) {
        // When the payment method disables the result screen, the result goes straight back
        // through WellarenPaymentSDK as a cancelled activity result instead of being forwarded to the
        // fragment.
        if (paymentMethod.shouldDisablePaymentResult()) {
            // If args lacks this key, data is null and is wrapped as is.
            ResponseData data = args.getParcelable("extra_response_object");
            ResponseObject object = new ResponseObject(10500, data, "");
            WellarenPaymentSDK.vZAIUmffYj().yUlEn2vg80(fragment.getActivity(), Activity.RESULT_CANCELED, object);
        } else {
            fragment.eeCMkibgkg.nx8RmSuBPy(8, args);
        }
    }

    @Override
    public void yUlEn2vg80(@NonNull Intent intent) {
        WellarenPaymentSdkActivity activity = fragment.XX5xSd87NT;
        // The response is stored and the flag cleared on the host activity before startActivity,
        // so both are in place when the new screen launches.
        activity.d38asDK5X0 = preOrderResponse;
        activity.OHkyJggVkZ = false;
        fragment.startActivity(intent);
    }
}
