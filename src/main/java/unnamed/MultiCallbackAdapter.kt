package unnamed

import com.belmelio.app.ui.activity.login.MultiFactorAuthenticationActivity
import com.google.android.gms.tasks.OnFailureListener

/**
 * A task's failure by [kind]; 12: no reCAPTCHA token for the MFA screen's resend, so the code goes
 * out without one only when reCAPTCHA is bypassed, else the generic error shows (as
 * OtpConfirmationActivity's resend does).
 */
class MultiCallbackAdapter(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            12 -> {
                val activity = target as MultiFactorAuthenticationActivity
                if (activity.preferences!!.isBypassRec()) activity.resendOtp("") else activity.showGenericError()
            }
        }
    }
}
