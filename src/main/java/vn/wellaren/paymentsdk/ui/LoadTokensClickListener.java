/*
 * Turns a click on the view it is set on into a call to the host PaymentTokenFragment's
 * loadTokens.
 */
package vn.wellaren.paymentsdk.ui;

import android.view.View;

public final class LoadTokensClickListener implements View.OnClickListener {

    public final PaymentTokenFragment host;

    public LoadTokensClickListener(PaymentTokenFragment doubt) {
        this.host = doubt;
    }

    @Override
    public final void onClick(View view) {
        this.host.loadTokens();
    }
}
