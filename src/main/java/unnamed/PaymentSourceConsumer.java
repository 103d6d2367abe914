package unnamed;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.ui.DelegatingListener;
import vn.wellaren.paymentsdk.ui.OtpDialogFragment;
import vn.wellaren.paymentsdk.ui.PaymentConfirmFragment;

/**
 * The gateway has taken the card: its answer names the verification step. A verification page
 * (AuthUrL, or SecureInfo for 3-D Secure) opens in WellarenWebActivity; otherwise the bank's
 * one-time code is asked for. Both end in PaymentConfirmFragment.submitPayment.
 */
public final class PaymentSourceConsumer implements Consumer<PaymentResponse> {
    public final PaymentConfirmFragment fragment;

    public PaymentSourceConsumer(PaymentConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(PaymentResponse paymentResponse) {
        if (!TextUtils.isEmpty(paymentResponse.getAuthUrl()) || paymentResponse.getSecureInfo() != null) {
            PaymentConfirmFragment.launchWebActivity(fragment);
        } else {
            showOtpDialog(paymentResponse);
        }
    }

    private void showOtpDialog(PaymentResponse paymentResponse) {
        if (fragment.getActivity() == null) {
            return;
        }
        OtpDialogFragment dialog = OtpDialogFragment.newInstance(paymentResponse.getMessage());
        dialog.listener = new DelegatingListener(fragment);
        dialog.show(fragment.getChildFragmentManager(), OtpDialogFragment.class.getSimpleName());
    }
}
