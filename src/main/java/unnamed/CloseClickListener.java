package unnamed;

import android.content.DialogInterface;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity;

/**
 * "Close" on the unfinished-payment warning: the payment is given up and the merchant gets the
 * result of leaving the SDK (2, as on back).
 */
public final class CloseClickListener implements DialogInterface.OnClickListener {
    public final WellarenPaymentSdkActivity activity;
    public final boolean warnOnLeave;

    public CloseClickListener(WellarenPaymentSdkActivity activity, boolean warnOnLeave) {
        this.activity = activity;
        this.warnOnLeave = warnOnLeave;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preOrderResponse = null;
        WellarenPaymentSDK.getInstance().finishWithResult(activity, 2, new ResponseObject(0, null, null));
    }
}
