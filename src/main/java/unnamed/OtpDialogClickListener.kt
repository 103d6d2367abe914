package unnamed

import android.view.View
import vn.wellaren.paymentsdk.ui.OtpDialogFragment
import vn.wellaren.paymentsdk.ui.vZAIUmffYj

class OtpDialogClickListener(private val fragment: OtpDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = fragment.OHkyJggVkZ
        // With no listener set, the click does nothing; otherwise the dialog closes before the
        // code is passed on.
        if (listener != null) {
            val dialog = fragment.dialog!!
            val otpCode = fragment.d38asDK5X0
            val otpDialogClickListener = listener as vZAIUmffYj
            dialog.dismiss()
            otpDialogClickListener.yUlEn2vg80.SVmjJLIgzU(0, otpCode, "", "")
        }
    }
}
