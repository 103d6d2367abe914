package vn.wellaren.paymentsdk.ui;

import android.view.View;

public final class LoadTokensClickListener implements View.OnClickListener {

    public final PaymentTokenFragment.PaymentFormHostListener host;

    public LoadTokensClickListener(PaymentTokenFragment.PaymentFormHostListener doubt) {
        this.host = doubt;
    }

    @Override
    public final void onClick(View view) {
        this.host.fragment.loadTokens();
    }
}
