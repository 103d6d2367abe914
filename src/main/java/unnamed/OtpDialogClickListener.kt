/*
 * On click, closes the OTP dialog and submits the entered OTP code through the listener's
 * delegate, with 0 and two empty strings as the other arguments.
 */
package unnamed

import android.view.View
import vn.wellaren.paymentsdk.ui.DelegatingListener
import vn.wellaren.paymentsdk.ui.OtpDialogFragment

class OtpDialogClickListener(private val fragment: OtpDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = fragment.listener
        // Without a listener the click does nothing and the dialog stays open.
        if (listener != null) {
            val dialog = fragment.dialog!!
            val otpCode = fragment.otpCode
            val otpDialogClickListener = listener as DelegatingListener
            dialog.dismiss()
            otpDialogClickListener.delegate.submitPayment(0, otpCode, "", "")
        }
    }
}
