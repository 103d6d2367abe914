package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.ui.PaymentResultFragment;

/**
 * Counts down on the result screen, showing the seconds left in its redirect line, and then hands
 * the result back to the merchant as the continue button does.
 */
public final class RedirectTimer extends CountDownTimer {
    public static final long REDIRECT_MILLIS = 10_000L;

    public final PaymentResultFragment fragment;

    public RedirectTimer(PaymentResultFragment fragment) {
        super(REDIRECT_MILLIS, 1_000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        View view = fragment.getView();
        if (view != null) {
            TextView redirect = view.findViewById(ResourceIds.tv_redirect);
            redirect.setText(String.valueOf((millisUntilFinished + 999L) / 1000L));
        }
    }

    @Override
    public void onFinish() {
        if (fragment.getActivity() != null) {
            WellarenPaymentSDK.getInstance().finishWithResult(fragment.getActivity(), fragment.getPaymentGroupType(), fragment.getResponseData());
        }
    }
}
