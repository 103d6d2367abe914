/*
 * Closes the unfinished-payment warning and reopens the gateway's payment page for the pending
 * pre-order.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;

/**
 * "Complete the payment" on the unfinished-payment warning: the gateway's payment page opens
 * again.
 */
public final class CompletePaymentListener implements DialogInterface.OnClickListener {
    public final WellarenPaymentSdkActivity activity;

    public CompletePaymentListener(WellarenPaymentSdkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // ACTION_VIEW lets the system choose the app that shows the URL; preOrderResponse must
        // already be set, or this throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.preOrderResponse.getPaymentUrl())));
    }
}
