package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.response.ResponseData;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy;

/**
 * Goes on once the gateway has opened the payment (the pre-order) for the merchant's preset bank
 * (WellarenPaymentSdkActivity.loadBankList): the method's strategy (PaymentViewFactory) decides, and
 * this handler carries it out on the SDK's screen as PreOrderCallback does for the method list. An
 * in-app method opens its form, a redirect opens the gateway's page, pay at store shows its code.
 */
public final class PaymentSuccessHandler implements Consumer<CreatePreOrderResponse>, PaymentMethodStrategy.PaymentCallback {
    public final WellarenPaymentSdkActivity activity;
    public final PaymentMethod paymentMethod;
    public CreatePreOrderResponse response;
    public PaymentMethodStrategy strategy;

    public PaymentSuccessHandler(WellarenPaymentSdkActivity activity, PaymentMethod paymentMethod) {
        this.activity = activity;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void accept(CreatePreOrderResponse response) {
        this.response = response;
        // An installment order outside the bank's limits ends here with the SDK's message.
        if (!WellarenPaymentSdkActivity.checkInstallmentAmount(activity, paymentMethod)) {
            return;
        }
        strategy = PaymentViewFactory.createPaymentView(paymentMethod, response, activity.selectedBank, false);
        if (strategy != null) {
            onStart();
            strategy.deliverResult(this);
        }
    }

    @Override
    public void onStart() {
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * The gateway's own page: the pre-order is kept, so onResume offers to finish it.
     */
    @Override
    public void onActivityResult(@NonNull Intent data) {
        activity.preOrderResponse = response;
        activity.warnOnLeave = false;
        activity.startActivity(data);
    }

    /**
     * The method's form, on the screen the strategy names; a bank the merchant preset (its config's
     * bank code) stays the form's bank while the card number is typed (has_bank_code).
     */
    @Override
    public void onPending(@NonNull Bundle extras) {
        extras.putBoolean("has_bank_code", !TextUtils.isEmpty(WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig().getBankCode()));
        activity.onFragmentAction(strategy.getFlags(), extras);
    }

    /**
     * Nothing more to enter: pay at store shows its payment code, or, when the merchant takes the
     * result itself, the SDK closes with it.
     */
    @Override
    public void onSuccess(@NonNull Bundle extras) {
        if (paymentMethod.shouldDisablePaymentResult()) {
            ResponseData data = extras.getParcelable("extra_response_object");
            WellarenPaymentSDK.getInstance().finishWithResult(activity, Activity.RESULT_CANCELED, new ResponseObject(10500, data, ""));
        } else {
            activity.onFragmentAction(8, extras);
        }
    }

    /**
     * A redirect method without a bank cannot be paid.
     */
    @Override
    public void onDismiss() {
        ResponseObject response = new ResponseObject(10001, null, "InvalidParameters");
        WellarenPaymentSDK.getInstance().finishWithResult(activity, -1, response);
    }
}
