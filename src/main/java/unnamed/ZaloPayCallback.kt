package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity

/**
 * The ZaloPay order listener of the payment page (PaymentResultHandler2 registers it on
 * ClipboardHelper, the ZaloPay SDK instance). Without the ZaloPay app the store page opens, as
 * the GoPay, ShopeePay and MoMo flows do for their apps; no payment is reported here.
 */
class ZaloPayCallback(private val vm: PnSharedViewModel, private val activity: PrePaymentBaseActivity) {
    fun onPaymentError(type: ZaloPayErrorType, zpTransToken: String) {
        if (type == ZaloPayErrorType.ZALO_PAY_NOT_INSTALLED) {
            try {
                vm.postIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=vn.com.vng.zalopay")))
            } catch (anfe: ActivityNotFoundException) {
                vm.postIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=vn.com.vng.zalopay")))
            }
        }
    }
}
